/*
 * Holds ad unit identifiers as constants; BannerAd and RewardAd load with the _01 entries, not the
 * _TEST ones.
 */
package com.base.app.admob;

public class AdmobId {
    public static final String BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
    public static final String BANNER_01 = "YOUR_BANNER_AD_UNIT_ID";

    public static final String REWARD_TEST = "ca-app-pub-3940256099942544/5224354917";
    public static final String REWARD_01 = "YOUR_REWARD_AD_UNIT_ID";

}
