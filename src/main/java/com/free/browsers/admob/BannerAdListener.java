/*
 * App-side callbacks for banner ad events, mirroring the SDK's AdListener. BannerAd forwards each
 * event here after the SDK superclass handles it.
 */
package com.free.browsers.admob;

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
