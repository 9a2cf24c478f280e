package com.google.firebase.remoteconfig;

import java.util.Set;

/** Stand-in for Firebase Remote Config's update (see {@link FirebaseRemoteConfig}). */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
