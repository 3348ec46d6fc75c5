package com.base.app.http.bean;

/**
 * Request body of calls that send no fields of their own.
 */
public class BaseParam {
}
