/*
 * Payload that the openai call returns in BaseResult.data.
 */
package com.base.app.http.bean;

public class OpenAiResult {
    public String content;
    public String messageId;
    public int limit;
}
