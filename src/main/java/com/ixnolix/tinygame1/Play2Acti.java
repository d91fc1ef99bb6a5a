package com.ixnolix.tinygame1;

/**
 * The play screen for games whose type does not end in "y". It plays them as PlayActi does; the
 * manifest gives PlayActi a landscape screen and this one the default orientation.
 */
public class Play2Acti extends PlayActi {
}
