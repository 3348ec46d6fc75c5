/*
 * Server entry inside VpnConfig. Gson fills its fields from JSON keys that match the field names,
 * and the class exposes only getters.
 */
package com.base.app.http.bean;

public class ServerData {
    private String ip;
    private String port;
    private String name;
    private String code;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
