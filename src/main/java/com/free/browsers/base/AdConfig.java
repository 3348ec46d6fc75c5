/*
 * Ad unit ids as string constants, grouped by feature. In this code BannerAd uses
 * chat_gpt_banner_01 and RewardAd uses chat_gpt_reward_01, so changing those changes which units
 * load.
 */
package com.free.browsers.base;

public class AdConfig {


    public static final String chat_gpt_banner_01 = "YOUR_CHAT_GPT_BANNER_01_AD_UNIT_ID";
    public static final String chat_gpt_reward_01 = "YOUR_CHAT_GPT_REWARD_01_AD_UNIT_ID";


    public static final String browser_banner_01 = "YOUR_BROWSER_BANNER_01_AD_UNIT_ID";
    public static final String browser_reward_01 = "YOUR_BROWSER_REWARD_01_AD_UNIT_ID";


    public static final String REWARD_VPN_02 = "YOUR_REWARD_VPN_02_AD_UNIT_ID";
    public static final String REWARD_VPN_03 = "YOUR_REWARD_VPN_03_AD_UNIT_ID";


    public static final String reward_watch_ads_test = "ca-app-pub-3940256099942544/5224354917";


}
