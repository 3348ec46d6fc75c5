package com.base.app.http.bean;

/**
 * Every response body: respCode "000" is a success, data the payload.
 */
public class BaseResult<T> {
    public String respCode;
    public T data;

    public T getData() {
        return data;
    }
}
