package com.base.app.http.bean;

public class ConfigGetTypeResult {
    public int typeId;
    public String name;
}
