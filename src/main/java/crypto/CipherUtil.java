/*
 * decrypt hashes key and iv with MD5, which yields the 16-byte AES-128 key and the 16-byte,
 * block-sized IV that CBC needs. bytesToString then reads the plaintext as UTF-8.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decryption of the VPN profile: AES/CBC/PKCS5Padding, key and iv the MD5 digests of the given strings.
 */
public class CipherUtil {
    public static byte[] decrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(key), "AES"), new IvParameterSpec(md5(iv)));
        // ISO-8859-1 turns each char back into one byte (0-255), the form that ByteUtil.decode
        // returns. A wrong key or bad padding makes doFinal throw, and that exception reaches the
        // caller.
        return cipher.doFinal(data.getBytes(StandardCharsets.ISO_8859_1));
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] md5(String s) throws Exception {
        return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
    }
}
