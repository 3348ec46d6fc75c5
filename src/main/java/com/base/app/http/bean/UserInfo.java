package com.base.app.http.bean;

import java.io.Serializable;

/**
 * The account as the server returns it; sign authorises chat requests, limit is the free
 * messages left.
 */
public class UserInfo implements Serializable {
    public String sign;
    public String account;
    public int limit;

    public int getLimit() {
        return limit;
    }
}
