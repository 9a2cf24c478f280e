/*
 * Keeps the app's string and flag settings in the SharedPreferences file event_cache, fronted by
 * per-key in-memory fields. init must run before any getter or setter, since sp is lateinit and
 * otherwise throws UninitializedPropertyAccessException. Each setter updates its field and then
 * persists with apply, which writes asynchronously; each getter returns the field when set, else
 * the stored value. The properties in the lower half only route to these same getters and setters,
 * so both names share one key and one field.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences

/**
 * 统一管理偏好存储。
 */
object PrefsStore {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("event_cache", Context.MODE_PRIVATE)
    }

    // user type
    private var userTypeValueCache: String? = null
    /**
     * Because also binds only to the final empty-string fallback, a value read from the file is
     * not stored in the field; only the setter fills it, and until then each call reads
     * SharedPreferences.
     */
    fun getUserTypeValue(): String = userTypeValueCache ?: sp.getString("userTypeValue", "") ?: "".also { userTypeValueCache = it }
    fun setUserTypeValue(value: String) {
        userTypeValueCache = value
        sp.edit().putString("userTypeValue", value).apply()
    }

    // template
    private var selectTemplateCache: String? = null
    fun getSelectTemplate(): String = selectTemplateCache ?: sp.getString("selectTemplate", "") ?: "".also { selectTemplateCache = it }
    fun setSelectTemplate(value: String) {
        selectTemplateCache = value
        sp.edit().putString("selectTemplate", value).apply()
    }

    private var templateNameValueCache: String? = null
    fun getTemplateNameValue(): String = templateNameValueCache ?: sp.getString("templateNameValue", "") ?: "".also { templateNameValueCache = it }
    fun setTemplateNameValue(value: String) {
        templateNameValueCache = value
        sp.edit().putString("templateNameValue", value).apply()
    }

    // album/source
    private var albumSourceValue: String? = null
    private var sourceValue: String? = null
    fun setAlbumSourceValue(value: String) {
        albumSourceValue = value
        sp.edit().putString("albumSourceValue", value).apply()
    }
    fun setSourceValue(value: String) {
        sourceValue = value
        sp.edit().putString("sourceValue", value).apply()
    }

    // library source
    private var librarySourceCache: String? = null
    /**
     * Unlike the other strings, this one defaults to "library" when nothing is stored.
     */
    fun getLibrarySource(): String = librarySourceCache ?: sp.getString("librarySource", "library") ?: "library".also { librarySourceCache = it }
    fun setLibrarySource(value: String) {
        librarySourceCache = value
        sp.edit().putString("librarySource", value).apply()
    }

    // function
    private var functionValueCache: String? = null
    fun getFunctionValue(): String = functionValueCache ?: sp.getString("functionValue", "") ?: "".also { functionValueCache = it }
    fun setFunctionValue(value: String) {
        functionValueCache = value
        sp.edit().putString("functionValue", value).apply()
    }

    // ratio / resolution / model
    private var ratioCache: String? = null
    fun getRatio(): String = ratioCache ?: sp.getString("ratio", "") ?: "".also { ratioCache = it }
    fun setRatio(value: String) {
        ratioCache = value
        sp.edit().putString("ratio", value).apply()
    }

    private var resolutionCache: String? = null
    fun getResolution(): String = resolutionCache ?: sp.getString("resolution", "") ?: "".also { resolutionCache = it }
    fun setResolution(value: String) {
        resolutionCache = value
        sp.edit().putString("resolution", value).apply()
    }

    private var modelNameCache: String? = null
    fun getModelName(): String = modelNameCache ?: sp.getString("modelname", "") ?: "".also { modelNameCache = it }
    fun setModelName(value: String) {
        modelNameCache = value
        sp.edit().putString("modelname", value).apply()
    }

    // discount flag
    private var discountBuyCache: Boolean? = null
    /**
     * Here also follows the getBoolean result, so the first read is cached; with nothing stored it
     * yields and caches false.
     */
    fun isDiscountBuy(): Boolean = discountBuyCache ?: sp.getBoolean("isDiscountBuy", false).also { discountBuyCache = it }
    fun setDiscountBuy(value: Boolean) {
        discountBuyCache = value
        sp.edit().putBoolean("isDiscountBuy", value).apply()
    }

    // ---- The names the screens and TemplateEvents use for the values above ----

    val instance: PrefsStore get() = this

    /** The template the user came from (home, search, ...); it names the generate events first. */
    var templateName: String
        get() = getSelectTemplate()
        set(value) = setSelectTemplate(value)

    /**
     * Writes the selectTemplate key, the same one templateName uses; templateNameValue is a
     * separate key.
     */
    fun saveTemplateName(value: String) = setSelectTemplate(value)

    /**
     * The JvmName renames avoid a JVM signature clash: the property's default accessors would be
     * getTemplateNameValue and setTemplateNameValue, the same as the functions above.
     */
    @get:JvmName("templateNameValueProperty") @set:JvmName("templateNameValueProperty")
    var templateNameValue: String
        get() = getTemplateNameValue()
        set(value) = setTemplateNameValue(value)

    @get:JvmName("functionValueProperty") @set:JvmName("functionValueProperty")
    var functionValue: String
        get() = getFunctionValue()
        set(value) = setFunctionValue(value)

    /**
     * A second name for the same functionValue key and field; its accessors are getFunction and
     * setFunction, so no rename is needed.
     */
    var function: String
        get() = getFunctionValue()
        set(value) = setFunctionValue(value)

    var modelname: String
        get() = getModelName()
        set(value) = setModelName(value)

    @get:JvmName("ratioProperty") @set:JvmName("ratioProperty")
    var ratio: String
        get() = getRatio()
        set(value) = setRatio(value)

    @get:JvmName("resolutionProperty") @set:JvmName("resolutionProperty")
    var resolution: String
        get() = getResolution()
        set(value) = setResolution(value)

    /**
     * Nothing is cached on read; it returns the field set by setSourceValue, else the stored
     * value, else an empty string.
     */
    var source: String
        get() = sourceValue ?: sp.getString("sourceValue", "") ?: ""
        set(value) = setSourceValue(value)

    var userType: String
        get() = getUserTypeValue()
        set(value) = setUserTypeValue(value)

    /** Whether the discount offer was taken up (its dialog tapped); the buy screen reads it. */
    @set:JvmName("discountShownProperty")
    var discountShown: Boolean
        get() = isDiscountBuy()
        set(value) = setDiscountBuy(value)

    /**
     * Only the setter is renamed above because this function already has the setter's JVM
     * signature; the getter, getDiscountShown, does not clash.
     */
    fun setDiscountShown(value: Boolean) = setDiscountBuy(value)

    /** Where the library was opened from ("notification" for a tap on the finished-job notice). */
    fun recordEvent(source: String) = setLibrarySource(source)
}
