// Stands in for the unserved OpenVPN library's VPN profile, as ConfigParser.convertProfile() builds it from an .ovpn file.
package vpn;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ConnectionProfile {
    public String uuid = UUID.randomUUID().toString();
    public String dev = "tun";
    public List<Remote> remotes = new ArrayList<>();
    public boolean authUserPass;
    public String ca;
    public String cert;
    public String key;
    public String tlsAuth;
    public String cipher;
    public String auth;

    public static class Remote {
        public String host;
        public int port;
        public boolean udp;
    }
}
