package app.net2;

import android.util.Base64;

/** Base64 of the device code that NetConfig sends (standard alphabet, no line breaks). */
public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
