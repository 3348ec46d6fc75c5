// Stands in for the Google Mobile Ads SDK's RewardItem (ad service not reachable here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
