package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config (no registry serves firebase-config). It fetches nothing:
 * fetchAndActivate and activate complete at once, reporting that no fetched values were
 * activated, and every key reads the value Firebase gives a key without a remote or in-app value
 * ("", 0, false), since the app sets no in-app defaults. Update listeners are accepted and never
 * called, as no update ever arrives.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        return 0L;
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }
}
