package com.base.app.http;

import ub.j_2;

/**
 * getMessage is overridden to return this field; the superclass message is never set.
 */
public final class ApiException extends RuntimeException {

    private int code;
    private String message;

    public ApiException(int code,String message) {
        j_2.f(message, "message");
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Unlike setCode, this is not final and may be overridden.
     */
    public void setMessage(String str) {
        j_2.f(str, "<set-?>");
        this.message = str;   }

}
