/*
 * Receives full-screen events for a rewarded ad; RewardAd's callback forwards only dismissal and
 * showing to it.
 */
package com.base.app.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

public interface RewardedFullScreenContentListener {
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(@NonNull AdError adError);

    void onAdShowedFullScreenContent();

    void onAdImpression();

    void onAdClicked();

}
