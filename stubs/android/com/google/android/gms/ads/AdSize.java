// Stands in for the Google Mobile Ads SDK's AdSize (ad service not reachable here).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();
}
