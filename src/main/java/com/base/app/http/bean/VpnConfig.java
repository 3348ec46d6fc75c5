/*
 * Payload of Api.getConfig. Gson fills it from JSON keys named exactly like the snake_case fields,
 * so renaming a field breaks parsing. It exposes the app version details, one server entry and its
 * country through getters only.
 */
package com.base.app.http.bean;

/**
 * api_version changes whenever the server or its profile at download_url changes.
 */
public class VpnConfig {
    private int api_version;
    private String app_version;
    private String download_url;
    private ServerData serverData;
    private Country country;

    public int getApi_version() {
        return api_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public ServerData getServerData() {
        return serverData;
    }

    public Country getCountry() {
        return country;
    }

    /**
     * A static nested class, so Gson can build it for the nested country object in the config
     * JSON.
     */
    public static class Country {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
