/*
 * Receives an ad result as an AdsCode value and a description.
 */
package com.free.browsers.admob;

public interface AdsCallback {
    void onResult(int code, String description);
}
