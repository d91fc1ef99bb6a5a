package com.ixnolix.tinygame1;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays the game stored in Util in a full-screen WebView. Util's loading dialog shows the game's
 * name until the page has finished loading.
 */
public class PlayActi extends Activity {
    PlayG playGame;
    Util util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        playGame = Util.getPlayGame();
        WebView webView = new WebView(this);
        setContentView(webView);
        // The games are web pages that need JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);

        util = new Util(this);
        util.showDialog(playGame.getName());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                util.offDialog();
            }
        });
        webView.loadUrl(playGame.getUrl());
    }
}
