// Stands in for the unserved OpenVPN library's (obfuscated) state query: k_2.l() is whether the tunnel is up.
package de.blinkt.openvpn.core;

public class k_2 {
    public static boolean l() {
        return "CONNECTED".equals(OpenVPNService.h4());
    }
}
