package app.util5

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the Play Store, as UpdateActivity.goMarket does; when no store app
 * takes the link, the failure is only logged.
 */
object AppMarketHelper {
    fun openAppMarket(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
