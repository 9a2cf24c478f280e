package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's listener registration (see {@link FirebaseRemoteConfig}). */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
