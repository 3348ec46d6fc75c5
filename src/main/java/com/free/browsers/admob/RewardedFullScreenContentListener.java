/*
 * App callbacks for a rewarded ad's full-screen events. RewardAd forwards only showing and
 * dismissal, and it clears its ad before reporting dismissal.
 */
package com.free.browsers.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

public interface RewardedFullScreenContentListener {
    public void onAdClicked();

    public void onAdDismissedFullScreenContent();

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError);

    public void onAdImpression();

    public void onAdShowedFullScreenContent();
}
