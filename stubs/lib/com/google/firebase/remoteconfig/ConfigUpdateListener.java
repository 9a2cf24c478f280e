package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's listener (see {@link FirebaseRemoteConfig}). */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
