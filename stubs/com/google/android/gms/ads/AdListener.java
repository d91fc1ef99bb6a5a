package com.google.android.gms.ads;

/**
 * Stand-in for the ad service, which can't be had here: the events an interstitial reports.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
