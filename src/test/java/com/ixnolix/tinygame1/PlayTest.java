/*
 * Checks the play screens reached from the details screen's play tap. The helper puts a game of
 * the given type in Util, taps play on DetailsActi, checks which screen the started intent names,
 * and builds that screen from the same intent. The tests then find its WebView and check the
 * loaded URL, JavaScript and the loading dialog.
 */
package com.ixnolix.tinygame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The play screens, started from the details screen's play tap. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private <T extends Activity> T play(String type, Class<T> screen) {
        Util.setPlayGame(new PlayG("Game " + type, "https://example.com/" + type, type, R.drawable.game1));
        DetailsActi details = Robolectric.buildActivity(DetailsActi.class).setup().get();
        details.findViewById(R.id.play).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static WebView webView(Activity screen) {
        // PlayActi sets the WebView as its whole content view, so it is the first child of the
        // content frame.
        return (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void playShowsLoadingDialogUntilThePageHasLoaded() {
        WebView web = webView(play("y", PlayActi.class));
        assertEquals("https://example.com/y", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Game y", ((TextView) loading.findViewById(R.id.gamename)).getText().toString());

        // The shadow WebView only records the URL, so the test itself calls the client set in
        // onCreate to end the load.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.com/y");
        assertFalse(loading.isShowing());
    }

    @Test
    public void otherTypePlaysInPlay2Acti() {
        WebView web = webView(play("n", Play2Acti.class));
        assertEquals("https://example.com/n", shadowOf(web).getLastLoadedUrl());
        // Play2Acti inherits PlayActi's onCreate, so it shows the same loading dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
