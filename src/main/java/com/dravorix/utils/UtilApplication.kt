package com.dravorix.utils

import android.app.Application

/**
 * The app's base Application: keeps the running instance for code that has no context at hand.
 */
open class UtilApplication : Application() {
    companion object {
        lateinit var mInstance: UtilApplication
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }
}
