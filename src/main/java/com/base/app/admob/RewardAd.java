/*
 * Loads and shows one rewarded ad through static state. initRewardAd starts a load; on success it
 * stores the ad, sets isLoaded, makes the given view visible and attaches
 * fullScreenContentCallback, and on failure it clears both the flag and the ad. onShow displays
 * the stored ad and forwards the earned reward to rewardOnUserEarnedListener. The content callback
 * is built by setFullScreenAdListener but attached only when a load succeeds, so it must be set
 * before that point to reach the ad. Dismissal drops the ad, so each further showing needs another
 * initRewardAd.
 */
package com.base.app.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    private static RewardedAd rewardedAd;

    /**
     * Public so callers can poll it: true from a successful load until the ad shows, pays a
     * reward, is dismissed, or a later load fails.
     */
    public static boolean isLoaded = false;

    private static RewardedFullScreenContentListener rewardedFullScreenContentListener;
    private static FullScreenContentCallback fullScreenContentCallback;

    private static RewardOnUserEarnedListener rewardOnUserEarnedListener;


    /**
     * The view may be null; it is only made visible here, on a successful load.
     */
    public static void initRewardAd(Context context, final View view){

        AdRequest adRequest = new AdRequest.Builder().build();


        RewardedAd.load(context, AdmobId.REWARD_01,
                adRequest, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        isLoaded = false;
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        isLoaded = true;
                        if (view!=null){
                            view.setVisibility(View.VISIBLE);
                        }

                        rewardedAd = ad;

                        // Attaches whatever callback exists at load time; a later
                        // setFullScreenAdListener builds a new object that this ad does not
                        // receive.
                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                });
    }


    public static void onShow(Activity activity){
        // Does nothing when no ad is stored, for example before a load completes or after
        // dismissal.
        if (rewardedAd != null){
            rewardedAd.show(activity, new OnUserEarnedRewardListener(){
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Cleared here as well as in the content callback, so the flag is false once a
                    // reward is paid.
                    isLoaded = false;
                    rewardOnUserEarnedListener.onUserEarnedReward(rewardItem);
                }
            });
        }
    }


    public static void setFullScreenAdListener(RewardedFullScreenContentListener fullScreenContentListener){
        rewardedFullScreenContentListener = fullScreenContentListener;

        initFullScreenContentAdListener();
    }

    private static void initFullScreenContentAdListener(){
        // Only dismissal and showing are relayed; the listener's other methods are never called
        // from here.
        fullScreenContentCallback = new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                isLoaded = false;
                // Dropping the ad means onShow does nothing until the next initRewardAd load
                // succeeds.
                rewardedAd = null;
                rewardedFullScreenContentListener.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isLoaded = false;
                rewardedFullScreenContentListener.onAdShowedFullScreenContent();
            }
        };
    }

    public static void setRewardOnUserEarnedListener(RewardOnUserEarnedListener rewardOnUserEarnedListener) {
        RewardAd.rewardOnUserEarnedListener = rewardOnUserEarnedListener;
    }

    private void unusedMethod(){
        RewardedAd rewardedAd = new RewardedAd() {

            @Override
            @NonNull
            public String getAdUnitId() {
                return "rewardId";
            }

            @Override
            @NonNull
            public Bundle getAdMetadata() {
                return null;
            }

            @Override
            @Nullable
            public FullScreenContentCallback getFullScreenContentCallback() {
                return null;
            }

            @Override
            public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {}

            @Override
            public void setServerSideVerificationOptions(@Nullable ServerSideVerificationOptions serverSideVerificationOptions) {}

            @NonNull
            @Override
            public ResponseInfo getResponseInfo() {
                return null;
            }

            @Override
            public void setImmersiveMode(boolean b) {}

            @Override
            @NonNull
            public RewardItem getRewardItem() {
                return null;
            }

            @Override
            @Nullable
            public OnPaidEventListener getOnPaidEventListener() {
                return null;
            }

            @Override
            public void setOnPaidEventListener(@Nullable OnPaidEventListener onPaidEventListener) {}

            @Override
            @Nullable
            public OnAdMetadataChangedListener getOnAdMetadataChangedListener() {
                return null;
            }

            @Override
            public void setOnAdMetadataChangedListener(@Nullable OnAdMetadataChangedListener listener) {}

            @Override
            public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener onUserEarnedRewardListener) {}
        };
    }


}
