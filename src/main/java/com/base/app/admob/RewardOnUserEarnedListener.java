/*
 * Receives the reward item when the user earns a rewarded ad's reward.
 */
package com.base.app.admob;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardOnUserEarnedListener{

    void onUserEarnedReward(RewardItem rewardItem);
}
