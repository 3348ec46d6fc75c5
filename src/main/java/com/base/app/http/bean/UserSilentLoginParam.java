/*
 * Body of userSilentLogin, carrying the account and the channel.
 */
package com.base.app.http.bean;

public class UserSilentLoginParam {
    public String account;
    public String channel;
}
