/*
 * String constants shared across the app: storage keys, a folder name, service page addresses and
 * sign-in client ids. In the code here, App uses FREE_BROWSER as a folder name and CACHE_FILE_DIR
 * as a cache key.
 */
package com.free.browsers.base;

import android.annotation.SuppressLint;

public class Constant {
    public static final String OVPN_IV = "YOUR_OVPN_IV";
    public static final String OVPN_KEY = "YOUR_OVPN_KEY";


    /**
     * Folder name that App passes to FileUtils and appends to the files directory when building
     * the cache path.
     */
    public static final String FREE_BROWSER = "free_browser";
    //////////Setting Data///////////

    public static final String APP_VERSION = "APP_VERSION";
    /**
     * Setting keys. Each value is the same text as the constant's name.
     */
    public static final String API_VERSION = "API_VERSION";
    public static final String IS_API_VER_CHANGE = "IS_API_VER_CHANGE";
    //////////Setting Data///////////

    //////////User Data///////////
    public static final String SEARCH_HISTORY_DATA = "SEARCH_HISTORY_DATA";
    /**
     * User data keys, with PRIVATE_ variants alongside the regular favorite, navigation and search
     * history keys.
     */
    public static final String FAVORITE_DATA = "FAVORITE_DATA";
    public static final String NAVIGATION_DATA = "NAVIGATION_DATA";
    public static final String CURRENT_FILE_NAME = "CURRENT_FILE_NAME";
    public static final String CURRENT_IP = "CURRENT_IP";
    public static final String CURRENT_SERVER_NAME = "CURRENT_SERVER_NAME";
    public static final String CURRENT_PORT = "CURRENT_PORT";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String COUNTRY_SERVER_CODE = "COUNTRY_SERVER_CODE";
    public static final String COUNTRY_NAME = "COUNTRY_NAME";
    public static final String IS_OPEN_INCOGNITO = "IS_OPEN_INCOGNITO";
    public static final String IS_OPEN_PRIVATE = "IS_OPEN_PRIVATE";
    public static final String IS_AUTO_CONNECT_VPN = "IS_AUTO_CONNECT_VPN";
    public static final String PRIVATE_PASSWORD = "PRIVATE_PASSWORD";
    public static final String PRIVATE_FAVORITE_DATA = "PRIVATE_FAVORITE_DATA";
    public static final String PRIVATE_NAVIGATION_DATA = "PRIVATE_NAVIGATION_DATA";
    public static final String HAS_SET_PRIVATE_PASSWORD = "HAS_SET_PRIVATE_PASSWORD";
    public static final String PRIVATE_SEARCH_HISTORY_DATA = "PRIVATE_SEARCH_HISTORY_DATA";
    /**
     * Addresses of the terms and privacy pages, one pair for the browser and one for the chat
     * feature.
     */
    public static final String URL_SERVICE = "https://docs.example/browser/services.html";
    public static final String URL_PRIVACY = "https://docs.example/browser/privacy.html";

    public static final String URL_CHAT_AI_SERVICE = "https://docs.example/chatai/webchat_services.html";
    public static final String URL_CHAT_AI_PRIVACY = "https://docs.example/chatai/webchat_privacy.html";
    public static final String IS_VPN_PERMISSION = "IS_VPN_PERMISSION";

    //////////User Data///////////

    @SuppressLint("SdCardPath")
    public static final String CACHE_FILE_DIR = "/data/user/0/com.free.browsers/files/browser/";


    public static final String GoogleSignInAccount = "GoogleSignInAccount";

    public static final String GOOLE_SIGN_REQUEST_TOKEN_ID = "YOUR_GOOGLE_SIGN_IN_REQUEST_CLIENT_ID.apps.googleusercontent.com";

    /**
     * Returns a fixed client id string that differs from GOOLE_SIGN_REQUEST_TOKEN_ID above.
     */
    public static String getGoogleSignToken() {
        return "YOUR_GOOGLE_SIGN_IN_CLIENT_ID.apps.googleusercontent.com";

    }

    public static final String DOWNLOADDATE = "DOWNLOADDATE";
}
