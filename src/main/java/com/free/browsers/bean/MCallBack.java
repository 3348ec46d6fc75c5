/*
 * Callback with one method; PrivacyPasswordActivity uses it to rebuild its view after
 * PinSetDialog.
 */
package com.free.browsers.bean;

public interface MCallBack {
    void success();
}
