// Stands in for the unserved OpenVPN library's tunnel service (no VPN device here): keeps the tunnel state and sends each change as the LocalBroadcast "connectionState" with extra "state".
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService {
    // "CONNECTED" while the tunnel is up, null while it is down
    private static String state;
    private static Context context;

    public static String h4() {
        return state;
    }

    static void setState(Context ctx, String newState) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
        state = newState;
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState").putExtra("state", newState));
        }
    }

    // called by vpn.VpnConfigLauncher once the profile has parsed
    public static void start(Context ctx) {
        setState(ctx, "CONNECTED");
    }
}
