/*
 * Manages a single banner ad through static state. initBanner creates the view, adds it to a
 * container and starts loading. setBannerAdListener then forwards each SDK ad event to the app's
 * listener. pauseAd and resumeAd follow the host's lifecycle, and destroyAd releases everything.
 * Because the view and listener are static, only one banner exists at a time, and initBanner must
 * run before setBannerAdListener, which reaches into the view.
 */
package com.free.browsers.admob;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.free.browsers.base.AdConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAd {
    private static AdView adView;
    private static BannerAdListener bannerAdListener;

    /**
     * Destroys the view and drops the adView reference, so no destroyed view or its activity is
     * kept. The listener is cleared too.
     */
    public static void destroyAd() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        if (bannerAdListener != null) {
            bannerAdListener = null;
        }
    }

    /**
     * Requires the adView made by initBanner. Each override calls the superclass first, then the
     * same-named method on bannerAdListener.
     */
    public static void initAdListener() {

        adView.setAdListener(new AdListener() {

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

    public static void initBanner(Context context, ViewGroup viewGroup, AdSize adSize) {
        // Each call replaces the static reference with a new view, and the view is added to the
        // container before its ad request starts.
        adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AdConfig.chat_gpt_banner_01);
        viewGroup.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public static void pauseAd() {
        // The null check makes pause and resume no-ops before initBanner or after destroyAd.
        if (adView != null) {
            adView.pause();
        }
    }

    public static void resumeAd() {
        if (adView != null) {
            adView.resume();
        }
    }

    public static void setBannerAdListener(BannerAdListener bannerAdListener) {
        // The wrapper reads this static field at each event, so a later call also redirects events
        // from the current view.
        BannerAd.bannerAdListener = bannerAdListener;
        initAdListener();
    }

}
