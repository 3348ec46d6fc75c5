// Stands in for the unserved OpenVPN library's launcher (no VPN device here): the profile must parse into a usable ConnectionProfile, then the tunnel is marked up.
package vpn;

import android.content.Context;

import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;

import java.io.IOException;
import java.io.StringReader;

public class VpnConfigLauncher {
    public static void startVpn(Context context, String config, String name, String user, String pass) throws IOException, ConfigParser.ConfigParseError {
        ConfigParser parser = new ConfigParser();
        parser.parseConfig(new StringReader(config));
        parser.convertProfile();
        OpenVPNService.start(context);
    }
}
