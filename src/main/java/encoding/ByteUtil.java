package encoding;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decoding of the VPN profile file: its text is Base64; the decoded bytes come back one char per byte.
 */
public class ByteUtil {
    public static String decode(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.ISO_8859_1);
    }
}
