/*
 * Small static helpers: a clipboard copy through ClipboardUtil, a connectivity check, and a click
 * throttle whose last accepted time is one static value shared by every caller in the process,
 * unlike NoRepeatClick, which keeps one time per listener.
 */
package com.base.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

public class AppUtil {
    private static final long MIN_CLICK_DELAY = 1000;
    /**
     * Starting at minus the delay lets the first call through, because elapsedRealtime is never
     * negative and now minus -1000 is therefore at least 1000.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY;

    public static void copyToClipboard(Context context, String text) {
        ClipboardUtil.copyToClipboard(context, text, false);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the click is allowed: at least MIN_CLICK_DELAY ms since the last allowed one.
     */
    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
