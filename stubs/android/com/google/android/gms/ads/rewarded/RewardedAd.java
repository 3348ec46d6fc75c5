// Stands in for the Google Mobile Ads SDK's RewardedAd (ad service not reachable here): a load succeeds on the main thread; a shown ad reports it was shown, grants its reward, then reports it was dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // A load here always succeeds, one main-looper turn later; the real SDK fetches an ad over
        // the network and can call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new Loaded(adUnitId)));
    }

    public abstract String getAdUnitId();

    public abstract Bundle getAdMetadata();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setServerSideVerificationOptions(ServerSideVerificationOptions options);

    public abstract ResponseInfo getResponseInfo();

    public abstract void setImmersiveMode(boolean immersiveModeEnabled);

    public abstract RewardItem getRewardItem();

    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract OnAdMetadataChangedListener getOnAdMetadataChangedListener();

    public abstract void setOnAdMetadataChangedListener(OnAdMetadataChangedListener listener);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static class Loaded extends RewardedAd {
        private final String adUnitId;
        private final RewardItem rewardItem = new RewardItem() {
        };
        private FullScreenContentCallback callback;
        private OnPaidEventListener onPaidEventListener;
        private OnAdMetadataChangedListener onAdMetadataChangedListener;

        Loaded(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public Bundle getAdMetadata() {
            return new Bundle();
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /**
         * The options are ignored here, so no server-side reward check ever happens, unlike the
         * real SDK.
         */
        @Override
        public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return new ResponseInfo();
        }

        @Override
        public void setImmersiveMode(boolean immersiveModeEnabled) {
        }

        @Override
        public RewardItem getRewardItem() {
            return rewardItem;
        }

        @Override
        public OnPaidEventListener getOnPaidEventListener() {
            return onPaidEventListener;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            onPaidEventListener = listener;
        }

        @Override
        public OnAdMetadataChangedListener getOnAdMetadataChangedListener() {
            return onAdMetadataChangedListener;
        }

        @Override
        public void setOnAdMetadataChangedListener(OnAdMetadataChangedListener listener) {
            onAdMetadataChangedListener = listener;
        }

        /**
         * Here showed, reward and dismissed all run synchronously before show returns; the real
         * SDK opens a full-screen ad and grants the reward only after the user watches it.
         */
        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            FullScreenContentCallback shown = callback;
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
            }
            listener.onUserEarnedReward(rewardItem);
            if (shown != null) {
                shown.onAdDismissedFullScreenContent();
            }
        }
    }
}
