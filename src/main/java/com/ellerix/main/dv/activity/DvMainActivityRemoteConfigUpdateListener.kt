/*
 * Listens for remote config changes. An error is logged with its code, and an update logs the
 * changed keys and then activates the fetched values on the shared App.remoteConfig.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.App
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import app.bean.AppLogger

class DvMainActivityRemoteConfigUpdateListener : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        AppLogger.log("DvMainActivity", "Config update error with code: ${error.code},${error}")
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        AppLogger.log("DvMainActivity", "Updated keys: ${configUpdate.updatedKeys}")
        // The ?. calls skip activation when App.remoteConfig is null, and the completion listener
        // takes no action.
        App.remoteConfig?.activate()?.addOnCompleteListener {

        }
    }
}
