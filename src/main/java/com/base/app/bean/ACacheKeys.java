/*
 * Holds the cache key name used for the message id.
 */
package com.base.app.bean;

public class ACacheKeys {

    public static String messageId = "messageId";//消息id
}
