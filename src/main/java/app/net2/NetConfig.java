/*
 * Keeps network identity in static fields backed by a private SharedPreferences file: a raw device
 * ID, a Base64 device code, a stored token and an in-memory session token. init must run before
 * any method that reaches prefs, editor or appContext, as those stay null until then. Lookups
 * check memory, then preferences, and device values finally fall back to ANDROID_ID, saved with
 * synchronous commits.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

public class NetConfig {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static Context appContext;

    public static String cachedDeviceId = "";
    public static String cachedToken = "";
    public static String sessionToken = "";

    /**
     * Emptying the session token makes getToken fall back to the persisted TOKEN value.
     */
    public static void clearSessionToken(){
        sessionToken = "";
    }

    public static String deviceBase64Id = "";

    /**
     * An empty cached or stored value counts as missing, so the code is rebuilt from ANDROID_ID
     * plus a fixed suffix, Base64-encoded, then cached and committed under DEVICEBASE64ID.
     */
    public  static String getDeviceBase64Id(){
        if(TextUtils.isEmpty(deviceBase64Id)){
            deviceBase64Id = prefs.getString("DEVICEBASE64ID","");
        }
        if(TextUtils.isEmpty(deviceBase64Id)){
            String str = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.d("NetSP", "deviceCode123" + str);
            String base64deviceCode = Base64Util.encode((str + "_00xrKIwlu0HfGpmkpRyVqFEbNHHRY0YOKQiWzrCUAqg=").getBytes());
            deviceBase64Id = base64deviceCode;
            editor.putString("DEVICEBASE64ID",base64deviceCode);
            editor.commit();
        }
        return deviceBase64Id;
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = prefs.getString("DEVICEID", "");
        }
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = Settings.Secure.getString(
                    appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            saveDeviceId(cachedDeviceId);
        }
        Log.d("NetSP", "cacheDeviceCode" + cachedDeviceId);
        return cachedDeviceId;
    }

    public static void saveToken(String token) {
        cachedToken = token;
        editor.putString("TOKEN", token);
        editor.commit();
    }

    /**
     * A non-empty session token wins; otherwise the persisted token is loaded lazily, and an empty
     * result is retried from preferences on the next call.
     */
    public static String getToken(){
        if(sessionToken !=null && !sessionToken.isEmpty()){
            DebugLog.log("NetSP","return normal token");
            return sessionToken;
        }

        if(TextUtils.isEmpty(cachedToken)){
            cachedToken = prefs.getString("TOKEN", "");
        }
        return cachedToken;
    }

    public static void saveDeviceId(String deviceId) {
        cachedDeviceId = deviceId;
        editor.putString("DEVICEID", deviceId);
        editor.commit();
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("cleverguard_net_config_data",context.MODE_PRIVATE);
        appContext = context;
        editor = prefs.edit();
    }

    public static void setSessionToken(String newToken) {
        sessionToken = newToken;
    }

    /**
     * Like cacheSessionToken, this only sets the in-memory session token; nothing is written to
     * preferences, unlike setToken.
     */
    public static void saveSessionToken(String newToken) {
        setSessionToken(newToken);
    }

    public static void cacheSessionToken(String newToken) {
        setSessionToken(newToken);
    }

    public static void setToken(String token) {
        saveToken(token);
    }

    public static String getDeviceCode() {
        return getDeviceBase64Id();
    }

}
