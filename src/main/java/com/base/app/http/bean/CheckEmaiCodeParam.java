/*
 * Request body for checkMailCode. Gson serializes private fields directly, so setters alone are
 * enough.
 */
package com.base.app.http.bean;

public class CheckEmaiCodeParam {
    private String receiverMail;
    private String code;

    public void setReceiverMail(String receiverMail) {
        this.receiverMail = receiverMail;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
