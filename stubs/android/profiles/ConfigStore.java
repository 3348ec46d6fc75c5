// Stands in for the unserved OpenVPN library's profile store: saves each profile as JSON in SharedPreferences, under its uuid.
package profiles;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import vpn.ConnectionProfile;

public class ConfigStore {
    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        return new ConfigStore(context);
    }

    public void save(ConnectionProfile profile) {
        prefs.edit().putString(profile.uuid, new Gson().toJson(profile)).apply();
    }
}
