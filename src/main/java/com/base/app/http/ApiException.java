/*
 * Unchecked exception that carries an integer code and a message. The message lives in its own
 * field, and getMessage returns that field rather than the superclass message.
 */
package com.base.app.http;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {

    private int code;
    private String message;

    public ApiException(int code,String message) {
        // Throws at once when message is null, so getMessage never returns null.
        Intrinsics.checkNotNullParameter(message, "message");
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

    public void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;   }

}
