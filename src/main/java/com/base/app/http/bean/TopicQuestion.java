/*
 * One question in the list that configGetTypeTopic returns.
 */
package com.base.app.http.bean;

public class TopicQuestion {
    public String question;
}
