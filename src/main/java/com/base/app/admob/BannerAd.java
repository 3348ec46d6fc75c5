/*
 * Manages a single banner through static state: initBanner creates an AdView, puts it in the given
 * container and starts loading, while pauseAd, resumeAd and destroyAd forward lifecycle calls and
 * do nothing once the view is null. setBannerAdListener stores a listener and attaches an
 * AdListener to the current view that relays every event to it. Because the relay is attached to
 * whatever view exists at that moment, initBanner has to run before setBannerAdListener. destroyAd
 * also drops the listener, so after a new initBanner the listener must be set again.
 */
package com.base.app.admob;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAd {

    private static AdView adView;

    private static BannerAdListener bannerAdListener;

    /**
     * Each call replaces the static view; loading starts at once with a default request, and its
     * outcome reaches the caller only through the relayed listener.
     */
    public static void initBanner(Context context, ViewGroup bannerContainer,AdSize adSize){
        adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AdmobId.BANNER_01);

        bannerContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public static void destroyAd(){
        if (adView!=null){
            adView.destroy();
            // Dropped, so the static field no longer holds the destroyed view and its activity
            adView = null;
        }

        if (bannerAdListener != null){
            // Cleared so the static field stops holding the caller's listener after the banner is
            // destroyed.
            bannerAdListener = null;
        }
    }

    public static void pauseAd(){
        if (adView!=null){
            adView.pause();
        }
    }

    public static void resumeAd(){
        if (adView!=null){
            adView.resume();
        }
    }

    public static void setBannerAdListener(BannerAdListener bannerListener){
        bannerAdListener = bannerListener;

        initAdListener();
    }

    public static void initAdListener(){

        // Each override calls super and then forwards the same event to bannerAdListener, which is
        // read when the event fires, not when the relay is attached.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                bannerAdListener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                bannerAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                bannerAdListener.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                bannerAdListener.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAdListener.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                bannerAdListener.onAdOpened();
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
                bannerAdListener.onAdSwipeGestureClicked();
            }
        });



    }
}
