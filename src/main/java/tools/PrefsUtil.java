/*
 * put writes one string into the same preferences file that DeviceIdUtil uses, reached through
 * App.instance. apply saves in the background and returns at once.
 */
package tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.app.App;

/**
 * Settings kept in the app's SharedPreferences "settings_data".
 */
public class PrefsUtil {
    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
