/*
 * Collects a third-party sign-in profile from either a Facebook JSON object or a Google account.
 * The constructor first fills source_site and operating_system. One converter method then fills
 * the identity fields and type (2 for Facebook, 1 for Google) and returns the same instance, so
 * the call can be chained onto construction.
 */
package com.ellerix.main.dv.bean;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.config.AppConfig;

import org.json.JSONObject;

public class ThirdLoginBean {
    private static final String TAG = "ThirdLoginBean";
    public int type; // 1 google，2 Facebook
    public String open_id;
    public String email;
    public String username;
    public String head_photo;
    public String first_name;
    public String last_name;
    public String state; // 状态值
    public String source_site;  //安装来源
    public String software_code;
    public String operating_system;

    public ThirdLoginBean() {
        String channel = AppConfig.INSTANCE.getChannel();
        // An empty channel, or one containing "not" or "set", falls back to google-play, and any
        // other value is used as is. The check assumes getChannel returns a non-null string.
        if (channel.isEmpty() || channel.contains("not") || channel.contains("set")) {
            source_site = "google-play";
        } else {
            source_site = AppConfig.INSTANCE.getChannel();
        }
        operating_system = "android";
    }

    public ThirdLoginBean FaceBookInfoToBean(JSONObject object, String State) {
        Log.e("facebook bean", "FaceBookInfoToBean: " + object);
        // optString gives an empty string for a missing key, so absent fields become "" rather
        // than null. A missing id still produces a picture path, just with an empty id in it.
        open_id = object.optString("id");
        email = object.optString("email");
        head_photo = "https://graph.facebook.com/" + open_id + "/picture";
        first_name = object.optString("first_name");
        last_name = object.optString("last_name");
        // The names are joined with a space, so first name "Ann" with no last name gives "Ann ".
        username = first_name + " " + last_name;
        state = State;
        type = 2;
        return this;
    }

    public ThirdLoginBean GoogleSignInAccountToBean(GoogleSignInAccount account) {
        open_id = account.getId();
        email = account.getEmail();
        // No display name is taken from the account here; username copies email, so both are null
        // when the account carries no email.
        username = email;
        Log.d(TAG, "GoogleSignInAccountToBean: open_id = " + open_id);
        Log.d(TAG, "GoogleSignInAccountToBean: email = " + email);
        if (account.getPhotoUrl() != null) {
            head_photo = account.getPhotoUrl().toString();
        } else {
            head_photo = "";
        }
        // The ID token goes into state, the same field that holds the caller-supplied State on the
        // Facebook path.
        state = account.getIdToken();
        type = 1;
        // the ID token is a credential, so only its presence is logged
        Log.d(TAG, "GoogleSignInAccountToBean: state present = " + (state != null));
        Log.d(TAG, "GoogleSignInAccountToBean: information = " + source_site);
        return this;
    }

    @Override
    public String toString() {
        // Includes state, which on the Google path holds the ID token, so printing the object puts
        // the token in the text. type and software_code are omitted.
        return "open_id:" + open_id
                + " email:" + email
                + " username:" + username
                + " firstname:" + first_name
                + " lastname:" + last_name
                + " state:" + state
                + " head_photo:" + head_photo
                + " source_site:" + source_site
                + " operating_system:" + operating_system;
    }
}
