/*
 * Shows the name of the game chosen in the grid, read from Util.getPlayGame, with a play button
 * and a back button; either button may first show an interstitial ad. backPressed records which
 * button was pressed, so the ad's onAdClosed can finish the same action the button would have
 * taken without an ad.
 */
package com.ixnolix.tinygame1;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DetailsActi extends AppCompatActivity {
    PlayG playGame;
    private InterstitialAd mInterstitialAd;
    /**
     * 0 means play was pressed and 1 means back; each button sets it just before possibly showing
     * the ad.
     */
    int backPressed=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Read before the listeners are set, because both play paths and the title use it.
        playGame = Util.getPlayGame();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (backPressed==0){
                    // Same choice as the play button: a type ending in "y" opens PlayActi, any
                    // other opens Play2Acti, and finish() takes this screen off the back stack.
                    if (playGame.getType().endsWith("y")) {
                        Intent intent = new Intent(DetailsActi.this, PlayActi.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(DetailsActi.this, Play2Acti.class);
                        startActivity(intent);
                        finish();
                    }}
                else
                {
                    finish();
                }
            }
        });


        TextView tv = findViewById(R.id.gamename);
        tv.setText(playGame.getName());
        TextView play = findViewById(R.id.play);
        TextView back = findViewById(R.id.back);

        Typeface face = Typeface.createFromAsset(getAssets(), "zorque.ttf");
        tv.setTypeface(face);
        play.setTypeface(face);
        back.setTypeface(face);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPressed=1;
                // With no ad loaded, the screen closes at once; with one, onAdClosed sees
                // backPressed as 1 and closes it then.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    finish();
                }
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed=0;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // Example: a type of "y" starts PlayActi, while "n" starts Play2Acti.
                    if (playGame.getType().endsWith("y")){
                        Intent intent = new Intent(DetailsActi.this,PlayActi.class);
                        startActivity(intent);
                        finish();

                    }else
                    {
                        Intent intent = new Intent(DetailsActi.this,Play2Acti.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }
}
