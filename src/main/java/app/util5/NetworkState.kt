/*
 * Tracks the current network kind through a singleton that is created lazily and uses the App
 * instance as its context. updateNetworkType writes WIFI or WAP depending on whether the active
 * network is Wi-Fi. isNetworkAvailable writes OFF as a side effect when the active network is
 * neither mobile nor Wi-Fi. networkType is therefore only as fresh as the last of these calls.
 */
package app.util5

import android.content.Context
import android.net.ConnectivityManager
import com.ellerix.main.App

class NetworkState private constructor() {
    /**
     * The initial WAP is overwritten by init during construction; the private setter means only
     * this class and its companion can change it.
     */
    var networkType: NetworkType = NetworkType.WAP
        private set

    init {
        updateNetworkType()
    }

    fun updateNetworkType() {
        networkType = if (isWifi(App.instance)) NetworkType.WIFI
        else NetworkType.WAP
    }

    companion object {
        /**
         * Synchronized lazy initialisation builds the singleton once, on first access, and that
         * first access also runs the first network check.
         */
        val instance: NetworkState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkState()
        }

        
        fun isNetworkAvailable(): Boolean {
            val context = App.instance
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = connectivityManager.activeNetworkInfo
            // With no active network, ni is null, so netType is null; that matches neither
            // constant and falls through to OFF.
            val netType = ni?.type

            if (netType == ConnectivityManager.TYPE_MOBILE || netType == ConnectivityManager.TYPE_WIFI) {
                return true
            }
            // Writing OFF through instance creates the singleton if needed; a true result leaves
            // networkType untouched.
            instance.networkType = NetworkType.OFF
            return false
        }


        fun isConnected(): Boolean = isNetworkAvailable()

        internal fun isWifi(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Any active network other than Wi-Fi, including mobile, returns false, so
            // updateNetworkType records it as WAP.
            return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
