/*
 * Body of configGetTypeTopic, selecting which type's questions come back.
 */
package com.base.app.http.bean;

public class ConfigGetTypeTopicParam {
    public int typeId;
}
