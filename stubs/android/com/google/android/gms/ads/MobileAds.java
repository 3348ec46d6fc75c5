// Stands in for the Google Mobile Ads SDK's MobileAds (ad service not reachable here): initialising needs no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
