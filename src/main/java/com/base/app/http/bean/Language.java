package com.base.app.http.bean;

public class Language {
    public String code;
    public String name;
}
