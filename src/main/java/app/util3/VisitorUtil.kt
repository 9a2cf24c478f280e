package app.util3

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import app.net2.HashUtil
import com.dravorix.utils.UtilApplication
import java.util.UUID

/**
 * The guest (visitor) account of this device: its e-mail is built from the MD5 of the device id
 * (`<md5>@visitor.dreamvid.example`) and its password is the device id itself. Callers ask
 * whether an account e-mail is such a visitor account under several names.
 */
object VisitorUtil {
    private const val visitorDomain = "@visitor.dreamvid.example"

    val instance: VisitorUtil get() = this

    /** The device id: ANDROID_ID, else an id made once and kept in the app's preferences. */
    @get:JvmName("visitorIdValue")
    val visitorId: String
        get() = deviceId()

    val vistorId: String get() = visitorId

    fun deviceId(): String {
        val context = UtilApplication.mInstance
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences("visitor", Context.MODE_PRIVATE)
        return prefs.getString("visitor_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").also {
                prefs.edit().putString("visitor_id", it).apply()
            }
    }

    fun getVisitorId(): String = visitorId

    fun getVisitorPwd(): String = visitorId

    fun getVisitorName(): String = visitorId

    fun visitorName(): String = visitorId

    fun buildVisitorName(context: Context): String = HashUtil.md5Hex(visitorId) + visitorDomain

    fun isVisitor(email: String?): Boolean = email?.endsWith(visitorDomain, true) == true

    fun isValidEmail(email: String?): Boolean = isVisitor(email)

    fun isEmailValid(email: String?): Boolean = isVisitor(email)

    fun hasAccount(email: String?): Boolean = isVisitor(email)

    fun isEmpty(email: String?): Boolean = TextUtils.isEmpty(email)
}
