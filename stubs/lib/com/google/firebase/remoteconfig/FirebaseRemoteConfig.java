package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config (no registry serves firebase-config). It stands for the
 * placeholder Firebase project and the parameters it has published: stubs/remote_config.json
 * (key to value; read from the working directory, the project's folder under Maven and the start
 * command). fetchAndActivate makes those values the active ones and completes with true (a file
 * that can't be read fails it, as a failed fetch). The getters read the active values as Firebase
 * converts its string values (an object or array reads as its JSON text; a boolean is true for
 * "1", "true", "t", "yes", "y" or "on"; a value that is no number reads 0); a key that the file
 * lacks reads as Firebase reads a key without a remote or in-app value ("", 0, false), since the
 * app sets no in-app defaults. activate has nothing fetched to activate. Update listeners are
 * accepted and never called, as nothing is published while the app runs; removing their
 * registration has nothing to stop.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final File PUBLISHED = new File("stubs/remote_config.json");

    private volatile JSONObject active = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        try {
            active = new JSONObject(new String(Files.readAllBytes(PUBLISHED.toPath()), StandardCharsets.UTF_8));
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("fetch failed: " + e, FirebaseRemoteConfigException.Code.UNKNOWN));
        }
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        Object value = active.opt(key);
        return value == null ? "" : value.toString();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return () -> { };
    }
}
