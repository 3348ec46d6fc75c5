/*
 * Null-safe whole-string matches against the platform's web URL and email address patterns; null
 * gives false.
 */
package com.base.app.utils;

import android.util.Patterns;

public class StringUtil {
    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
