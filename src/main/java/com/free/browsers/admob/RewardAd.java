/*
 * Loads and shows one rewarded ad held in static state. initRewardAd requests an ad. On success it
 * stores the ad, sets isLoaded, reveals an optional view and attaches the full-screen callback
 * built by setFullScreenAdListener. onShow displays the stored ad and passes any earned reward to
 * the listener from setRewardOnUserEarnedListener. Dismissal clears the ad and isLoaded, so
 * another initRewardAd call is needed before the next show.
 */
package com.free.browsers.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.browsers.base.AdConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

public class RewardAd {

    /**
     * True from a successful load until the ad is dismissed. A failed load also sets it to false.
     */
    public static boolean isLoaded = false;


    /**
     * Built by setFullScreenAdListener and attached to each ad as it loads. It stays null until
     * then.
     */
    private static FullScreenContentCallback fullScreenContentCallback;
    private static RewardedFullScreenContentListener rewardedFullScreenContentListener;
    private static RewardedAd rewardedAd;
    private static RewardOnUserEarnedListener rewardOnUserEarnedListener;


    /**
     * Builds a new callback around the static listener. Only dismissal and showing are overridden,
     * so other full-screen events, such as a failure to show, get only the SDK default.
     */
    private static void initFullScreenContentAdListener() {

        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {


                // Clearing the ad on dismissal stops onShow from reusing it, since a rewarded ad
                // is shown once.
                isLoaded = false;
                rewardedAd = null;
                rewardedFullScreenContentListener.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                rewardedFullScreenContentListener.onAdShowedFullScreenContent();

            }

        };


    }

    /**
     * If viewShower is not null, it is made visible when the ad loads. Nothing here hides it again
     * on failure or dismissal.
     */
    public static void initRewardAd(Context context, View viewShower) {


        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, AdConfig.chat_gpt_reward_01, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isLoaded = false;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

                        isLoaded = true;

                        if (viewShower != null) {
                            viewShower.setVisibility(View.VISIBLE);
                        }


                        RewardAd.rewardedAd = rewardedAd;
                        // Attaches whatever callback exists at load time. If
                        // setFullScreenAdListener has not run yet, this is null and the ad reports
                        // nothing to the app. An attached callback reads the static listener at
                        // each event, so later listener changes still reach it.
                        RewardAd.rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);


                    }
                });
    }

    /**
     * Does nothing before a load or after dismissal. The reward listener is read when the reward
     * arrives, so it must be set by then.
     */
    public static void onShow(Activity activity) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {


                    rewardOnUserEarnedListener.onUserEarnedReward(rewardItem);
                }
            });
        }
    }

    public static void setFullScreenAdListener(RewardedFullScreenContentListener rewardedFullScreenContentListener) {
        RewardAd.rewardedFullScreenContentListener = rewardedFullScreenContentListener;
        // Rebuilds the callback each time, so later loads attach one that wraps this listener.
        initFullScreenContentAdListener();
    }

    public static void setRewardOnUserEarnedListener(RewardOnUserEarnedListener rewardOnUserEarnedListener) {

        RewardAd.rewardOnUserEarnedListener = rewardOnUserEarnedListener;
    }


    private void unusedMethod() {
        RewardedAd rewardedAd = new RewardedAd() {
            @Override
            public void setServerSideVerificationOptions(@Nullable ServerSideVerificationOptions serverSideVerificationOptions) {

            }

            @Override
            public void setFullScreenContentCallback(@Nullable FullScreenContentCallback fullScreenContentCallback) {

            }

            @Override
            public @Nullable FullScreenContentCallback getFullScreenContentCallback() {
                return null;
            }

            @Nullable
            @Override
            public OnPaidEventListener getOnPaidEventListener() {
                return null;
            }

            @Override
            public void setOnPaidEventListener(@Nullable OnPaidEventListener onPaidEventListener) {

            }

            @Override
            public void setImmersiveMode(boolean immersiveModeEnabled) {

            }

            @Override
            public void setOnAdMetadataChangedListener(@Nullable OnAdMetadataChangedListener onAdMetadataChangedListener) {

            }

            @Nullable
            @Override
            public OnAdMetadataChangedListener getOnAdMetadataChangedListener() {
                return null;
            }

            @Override
            public @NonNull Bundle getAdMetadata() {
                return null;
            }

            @Override
            public @NonNull RewardItem getRewardItem() {
                return null;
            }

            @Override
            public @NonNull ResponseInfo getResponseInfo() {
                return null;
            }

            @Override
            public @NonNull String getAdUnitId() {
                return "rewardId";
            }

            @Override
            public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener) {

            }
        };
    }
}
