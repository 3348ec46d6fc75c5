// Stands in for the Google Mobile Ads SDK's FullScreenContentCallback (ad service not reachable here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
