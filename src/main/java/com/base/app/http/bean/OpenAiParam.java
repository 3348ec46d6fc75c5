/*
 * Request body of the openai call. Gson serializes the public fields under their own names.
 */
package com.base.app.http.bean;

import java.util.List;

public class OpenAiParam {
    public String word;
    public String sign;
    public String messageId;
    public int type;
    public String channel;
    public String username;
    public List<String> keywords;
}
