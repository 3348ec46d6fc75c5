/*
 * Request body for the ad reward call, holding only the sign.
 */
package com.base.app.http.bean;

public class AdAdRewardParam {
    public String sign;
}
