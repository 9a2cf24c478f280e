/*
 * Runs tracking setup and channel lookup as background coroutines in one lazily created main
 * scope, which getTrackApi also exposes. initTrack configures the reporter and starts reporting.
 * getTrackInfo reads the channel data and stores the source and region in AppConfig, using
 * defaults when they are missing. The two launches don't wait on each other.
 */
package app.util3

import android.content.Context
import android.util.Log
import app.config.AppConfig
import app.log.Logger
import app.track.TrackReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object TrackUtil {

    @get:JvmName("trackApiLazy")
    private val trackApi by lazy {
        // MainScope runs on the main dispatcher with a SupervisorJob. Each launch below switches
        // to Dispatchers.IO.
        MainScope()
    }

    fun getTrackApi(): CoroutineScope {
        return trackApi
    }

    fun getTrackInfo(applicationContext: Context) {
        trackApi.launch(Dispatchers.IO){
            val jsonObject: JSONObject =
                TrackReporter.Factory.getChannelInfo(applicationContext)
            Log.e("jsonObject", "onCreate: $jsonObject")

            val source = jsonObject.optString("utm_source")
            // optString returns an empty string for a missing key, so an absent or empty
            // utm_source falls back to "google-play".
            if (source.isNullOrEmpty()) {
                AppConfig.setSourceValue("google-play")
            } else {
                AppConfig.setSourceValue(source)
            }
            Log.e("source-site", "source: $source")
            // A missing lang and an empty lang both give region "EN". Any other value is stored as
            // it is.
            if (jsonObject.has("lang")) {
                val lang = jsonObject.optString("lang")
                Log.e("lang", " lang:$lang")
                if (lang.isEmpty()) {
                    AppConfig.setRegionCodeValue("EN")
                } else {
                    AppConfig.setRegionCodeValue(lang)
                }
            } else {
                AppConfig.setRegionCodeValue("EN")
            }
        }
    }

    fun initTrack(applicationContext: Context) {
        trackApi.launch(Dispatchers.IO){
            // Exceptions thrown while building or reporting are caught and printed here, so they
            // never reach the scope.
            try {
                TrackReporter.Factory
                    .create(applicationContext)//初始化
                    .setEnable(true)
                    .setHost("https://accountapi.example/")
                    .setProductKey("YOUR_TRACK_APP_ID")
                    .setReferrerCallBack { code, msg ->//回调监听
                        Logger.log(msg)
                    }
                    .setTrackCallBack { code, msg ->
                        Logger.log(msg)
                    }
                    .report()
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }
}
