// Stands in for the unserved OpenVPN library's (obfuscated) stop call: g_2.d() takes the tunnel down.
package de.blinkt.openvpn.core;

public class g_2 {
    public static void d() {
        OpenVPNService.setState(null, null);
    }
}
