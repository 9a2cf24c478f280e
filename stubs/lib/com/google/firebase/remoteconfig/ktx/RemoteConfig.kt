// Stand-in for firebase-config-ktx (not served): Firebase.remoteConfig gives the stand-in
// FirebaseRemoteConfig of this folder.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
