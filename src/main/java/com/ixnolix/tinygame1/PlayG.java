package com.ixnolix.tinygame1;

/**
 * One game of the grids: its name, the URL of its page, a type flag and its tile drawable.
 * DetailsActi opens PlayActi for a type ending in "y" and Play2Acti for any other.
 */
public class PlayG {
    String name;
    String url;
    String type;
    int img;

    public PlayG(String name, String url, String type, int img) {
        this.name = name;
        this.url = url;
        this.type = type;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public int getImg() {
        return img;
    }
}
