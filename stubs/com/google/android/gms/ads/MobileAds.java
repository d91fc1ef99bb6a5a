package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service, which can't be had here: the app's ad code runs against it, but no
 * ad is fetched or shown. Initialising does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
