/*
 * Body of userGetInfo, sending only the sign.
 */
package com.base.app.http.bean;

public class UserGetInfoParam {
    public String sign;
}
