/*
 * Returns the lowercase hex MD5 digest of a string's default-charset bytes, or an empty string if
 * MD5 is unavailable.
 */
package app.net2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String md5Hex(String str) {
        String md5 = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(str.getBytes());
            for (byte b : digest) {
                // Masking maps negative bytes into 0 to 255 (-1 becomes ff); one-digit values get
                // a leading zero (10 becomes 0a).
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                md5 = md5 + hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }
}
