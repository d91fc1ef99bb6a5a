/*
 * Hosts the two game lists in a ViewPager with two text tabs above it, and keeps the tab styling
 * in step with the page from both sides: tapping a tab moves the pager, and swiping the pager
 * restyles the tabs. Each tab tap or page change also shows the activity's interstitial ad when
 * one is loaded, and closing it requests the next. Back shows a full-screen rating dialog instead
 * of closing, and the activity only ends from that dialog's no button.
 */
package com.ixnolix.tinygame1;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main2Acti extends FragmentActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Tab labels, assigned after the page listener is registered; the listener only runs on later
     * page changes, by which time both are set.
     */
    TextView all, recent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Initializes the ads library before the first InterstitialAd below is created.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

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
                // Only reloads here; closing the ad causes no navigation, because the tab or page
                // change has already happened.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        final ViewPager pager = findViewById(R.id.viewPager);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the full list: its tab gets white text on the btn drawable, while the
                // other tab gets the txt colour on layout_bg. Page 1 swaps the two.
                if (position==0){
                    recent.setTextColor(getResources().getColor(R.color.txt));
                    all.setTextColor(getResources().getColor(R.color.white));
                    // setBackground exists only from API 16, so older devices use
                    // setBackgroundDrawable for the same effect.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    {
                        recent.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_bg));
                        all.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn));
                    }
                    else
                    {
                        recent.setBackground(getResources().getDrawable(R.drawable.layout_bg));
                        all.setBackground(getResources().getDrawable(R.drawable.btn));
                    }
                }else
                {
                    recent.setTextColor(getResources().getColor(R.color.white));
                    all.setTextColor(getResources().getColor(R.color.txt));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    {
                        all.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_bg));
                        recent.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn));

                    }
                    else
                    {
                        all.setBackground(getResources().getDrawable(R.drawable.layout_bg));
                        recent.setBackground(getResources().getDrawable(R.drawable.btn));
                    }

                }
                // Shows the ad on any page change, swipes included, whenever one has loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        all = findViewById(R.id.allgame);
        recent = findViewById(R.id.recent);

        Typeface face = Typeface.createFromAsset(getAssets(), "zorque.ttf");

        all.setTypeface(face);
        recent.setTypeface(face);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same styling as onPageSelected for position 0, applied at once so the tab
                // responds before the pager finishes moving.
                recent.setTextColor(getResources().getColor(R.color.txt));
                all.setTextColor(getResources().getColor(R.color.white));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    recent.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_bg));
                    all.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn));
                } else {
                    recent.setBackground(getResources().getDrawable(R.drawable.layout_bg));
                    all.setBackground(getResources().getDrawable(R.drawable.btn));
                }

                pager.setCurrentItem(0);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        recent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                recent.setTextColor(getResources().getColor(R.color.white));
                all.setTextColor(getResources().getColor(R.color.txt));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    all.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_bg));
                    recent.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn));
                } else {
                    all.setBackground(getResources().getDrawable(R.drawable.layout_bg));
                    recent.setBackground(getResources().getDrawable(R.drawable.btn));
                }

                // Moves to page 1, RecentFrag; if the page changes, the page listener applies the
                // same styling again.
                pager.setCurrentItem(1);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });


    }

    /**
     * Does not call super, so back never closes the activity directly; the dialog's no button is
     * the only exit here.
     */
    @Override
    public void onBackPressed() {

        // Full-screen light theme with no title, and a transparent window background so only the
        // ratedialog layout's own drawing shows.
        final Dialog dialog = new Dialog(Main2Acti.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ratedialog);

        TextView yes = dialog.findViewById(R.id.yes);
        Typeface face = Typeface.createFromAsset(Main2Acti.this.getAssets(), "zorque.ttf");
        yes.setTypeface(face);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // Opens the store app's page for this package through the market: scheme; if no
                // app handles it, the ActivityNotFoundException falls through to the store's web
                // page with the same id.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }


            }
        });

        TextView no = dialog.findViewById(R.id.no);
        no.setTypeface(face);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Finishes after dismissing, the step a call to super.onBackPressed() would
                // otherwise have taken.
                Main2Acti.this.finish();

            }
        });

        dialog.show();
    }

    /**
     * Two fixed pages; FragmentPagerAdapter keeps created fragments in the manager, so getItem
     * only runs when a page's fragment does not exist yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // This method determines which fragment should be
        // returned for the current position.
        // Will create one of the two fragments we have,
        // depending on position parameter.
        @Override
        public Fragment getItem(int pos) {
            Fragment fragment;
            switch(pos)
            {
                case 0:
                    fragment = new AllFrag();
                    break;
                case 1:
                    fragment = new RecentFrag();
                    break;
                default:
                    // Any position other than 0 or 1 falls back to the full list, though getCount
                    // keeps positions at 0 and 1.
                    fragment = new AllFrag();
            }
            return fragment;
        }
        @Override
        public int getCount()
        {
            return 2;
        }
    }

}
