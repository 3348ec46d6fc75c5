/*
 * Observer base class that turns each HttpLiveDateReult into exactly one callback. A transport
 * error goes to onHttpError, a server-side error payload to onApiError, and anything else to
 * onSuccess with the data. Subclasses must implement onSuccess and may override the two error
 * hooks.
 */
package com.base.app.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import com.google.gson.JsonParseException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

/**
 * 自定义的 BaseObserve
 */
public abstract class BaseObserve<T> implements Observer<HttpLiveDateReult<T>> {

    /**
     * An HTTP error takes priority over an API error, and data is read only when both are null.
     */
    @Override
    public final void onChanged(HttpLiveDateReult<T> tHttpLiveDateReult) {

        // A null wrapper, such as a cleared value, produces no callback at all.
        if (tHttpLiveDateReult == null)
            return;


        //服务器异常或者网络异常
        if (tHttpLiveDateReult.getHttpError() != null) {
            Throwable t = tHttpLiveDateReult.getHttpError();
            Intrinsics.checkNotNull(t);
            onHttpError(t);
            return;
        } else if (tHttpLiveDateReult.getApiError() != null) {
            T apiError = tHttpLiveDateReult.getApiError();
            Intrinsics.checkNotNull(apiError);
            onApiError(apiError);
            return;
        }

        T data = tHttpLiveDateReult.getData();
        // A result with no errors and null data throws NullPointerException here instead of
        // calling onSuccess.
        Intrinsics.checkNotNull(data);
        onSuccess(data);

    }

    abstract public void onSuccess(T t);

    /**
     * The default ignores API errors, so subclasses that care must override this.
     */
    public void onApiError(@Nullable T e) {
    }

    public void onHttpError(@NonNull Throwable e) {
        // UnknownHostException, ConnectTimeoutException and SocketTimeoutException are all
        // IOExceptions, so they are tested before the IOException branch, which would otherwise
        // catch them.
        if (e instanceof HttpException) {
            // todo http request failed
        } else if (e instanceof UnknownHostException) {
            // todo network error
        } else if (e instanceof ConnectTimeoutException) {
            // todo ConnectTimeOutError
        } else if (e instanceof SocketTimeoutException) {
            // todo SocketTimeoutException
        } else if (e instanceof IOException) {
            // todo http error
        } else if (e instanceof JsonParseException) {
           // todo json error
        } else if (e instanceof JSONException) {
           // todo json error
        } else {
            // todo error

        }
    }
}
