/*
 * Holds app-wide ad state and starts Firebase Analytics and the Mobile Ads SDK from a Context. A
 * null Context skips both, and SDK initialization errors are swallowed.
 */
package com.free.browsers.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AdMgr {

    public static NativeSquare statusMyLocationAds;
    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void initAds(Context context) {
        if (null == context)
            return;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        try {
            MobileAds.initialize(context);
        } catch (Exception e) {
        }
    }
}
