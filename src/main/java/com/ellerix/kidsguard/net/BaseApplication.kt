/*
 * Holds the application instance in a static field so network helpers can reach dealLogout without
 * a Context.
 */
package com.ellerix.kidsguard.net

import com.dravorix.utils.UtilApplication

open class BaseApplication:UtilApplication() {
    companion object {
        /**
         * Set only in onCreate; calling getInstance earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mInstance: BaseApplication

        fun getInstance(): BaseApplication {
            return mInstance
        }
    }
    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }
    /**
     * Called by dealOutLogin; does nothing unless a subclass overrides it.
     */
    open fun dealLogout() {

    }
}
