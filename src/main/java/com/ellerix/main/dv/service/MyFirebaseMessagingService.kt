/*
 * Receives Firebase Cloud Messaging callbacks and only logs them. Incoming message data, along
 * with its "id" and "type" entries, goes to AppLogger, and new registration tokens go to Log.d.
 */
package com.ellerix.main.dv.service

import android.util.Log
import app.bean.AppLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        AppLogger.log(TAG,"onMessageReceived: message data = ${message.data}")
        // A missing key prints as null in the log.
        AppLogger.log(TAG,"onMessageReceived: id " +"= ${message.data["id"]},type = ${message.data["type"]}")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG,"onNewToken: $token")
    }

    companion object{
        private const val TAG="MyFirebaseMessagingServ"
    }
}
