/*
 * Receives the reward item when the user earns a rewarded ad's reward.
 */
package com.free.browsers.admob;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardOnUserEarnedListener {
    public void onUserEarnedReward(RewardItem rewardItem);
}
