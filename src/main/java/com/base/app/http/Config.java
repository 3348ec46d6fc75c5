/*
 * Holds a device identifier in one public, mutable field.
 */
package com.base.app.http;

public class Config {


    public String         deviceId;


}
