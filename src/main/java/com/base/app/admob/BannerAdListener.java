/*
 * Receives each banner event that BannerAd's AdListener relays, one method per event, with the
 * load error on failure.
 */
package com.base.app.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public interface BannerAdListener {

    public void onAdClicked();

    public void onAdClosed();

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError);

    public void onAdImpression();

    public void onAdLoaded();

    public void onAdOpened();

    public void onAdSwipeGestureClicked();
}
