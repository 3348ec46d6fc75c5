/*
 * Body of sendEmail. Gson reads the private field even without a getter.
 */
package com.base.app.http.bean;

public class SendEmaiParam {
    private String receiverMail;

    public void setReceiverMail(String receiverMail) {
        this.receiverMail = receiverMail;
    }
}
