/*
 * Switches the app's UI language through AppCompat's per-app locale API and reports the current
 * language as an index, a language tag or a display name. The indices 0 to 14 are the shared key.
 * languageCodes turns an index into the tag used for setting, and currentLanguageIndex turns the
 * active locale back into an index. The tag and name methods are switches over that index. When no
 * app locale has been set, the index comes from the device default locale through
 * localeLanguageIndex.
 */
package app.core

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LocaleHelper {

    /**
     * An empty list tells AppCompat to drop the app-specific locale and follow the system locales
     * again, which happens when the tag string parses to nothing.
     */
    fun setLanguage(language: String) {
        val locales = LocaleListCompat.forLanguageTags(language)

        if (locales.isEmpty) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        } else {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(language)
            )
        }
    }

    /**
     * Index-to-tag table for setting the language; index 5 is stored as "in" here, while
     * currentLanguageTag reports "id" for the same index.
     */
    val languageCodes = mapOf(0 to "en", 1 to "zh-CN", 2 to "zh-TW",  3 to "ko", 4 to "ja", 5 to "in", 6 to "hi", 7 to "ms", 8 to "ar" ,9 to "es",10 to "de",11 to "ru",12 to "pt",13 to "th",14 to "fr")

    /**
     * An id outside 0..14 has no entry, so the call does nothing and the current locale stays.
     */
    fun setLanguageById(id: Int) {
        languageCodes[id]?.let { setLanguage(it) }
    }

    // The names the callers use for the members above.
    val instance get() = this
    fun setLanguage(id: Int) = setLanguageById(id)
    fun setLanguageId(id: Int) = setLanguageById(id)
    fun getDefaultLanguageId() = localeLanguageIndex()
    fun getLanguageIndex() = currentLanguageIndex()
    fun languageCode() = currentLanguageIndex()
    fun direction() = currentLanguageIndex()
    val languageType get() = currentLanguageIndex()
    fun currentLanguage() = currentLanguageName()
    fun getLanguage() = currentLanguageTag()
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getLanguage() function
     * above, which has the same signature.
     */
    @get:JvmName("languageTag")
    val language get() = currentLanguageTag()

    /**
     * Only the first app locale is examined, and the checks run as prefix matches on its language
     * code. For example, "fr-CA" gives 14, and an unlisted language such as "it" falls through to
     * 0.
     */
    fun currentLanguageIndex(): Int {
        val locales = AppCompatDelegate.getApplicationLocales()

        if (locales.isEmpty) {
            return LocaleHelper.localeLanguageIndex()
        }

        val locale = locales[0]

        // A null first entry falls back to English and an empty country.
        val lang = locale?.language ?: "en"

        val country = locale?.country ?: ""

        return when {
            lang.startsWith("en") -> 0

            lang.startsWith("ja") -> 4

            lang.startsWith("ko") -> 3


            lang.startsWith("in") -> 5

            lang.startsWith("hi") -> 6
            lang.startsWith("ms") -> 7
            lang.startsWith("ar") -> 8
            lang.startsWith("es") -> 9

            lang.startsWith("de") -> 10
            lang.startsWith("ru") -> 11
            lang.startsWith("pt") -> 12
            lang.startsWith("th") -> 13
            lang.startsWith("fr") -> 14


            // Chinese is split by country: zh-TW and zh-HK give 2, while zh-CN or zh with no
            // country give 1.
            lang.startsWith("zh") -> {
                if (country.startsWith("TW") || country.startsWith("HK")) {
                    2
                } else {
                    1
                }
            }

            else -> 0
        }
    }

    /**
     * The Chinese entries return script tags ("zh-Hans", "zh-Hant"), not the region tags held in
     * languageCodes.
     */
    fun currentLanguageTag(): String {
        return when (currentLanguageIndex()) {

            0 -> "en"
            4 -> "ja"
            3 -> "ko"

            5 -> "id"
            6 -> "hi"
            7 -> "ms"
            8 -> "ar"
            9 -> "es"

            10 -> "de"
            11 -> "ru"
            12 -> "pt"
            13 -> "th"
            14 -> "fr"

            1 -> "zh-Hans"
            2 -> "zh-Hant"

            else -> "en"
        }
    }

    /**
     * The returned names are fixed strings in each language's own script and do not depend on the
     * current resources.
     */
    fun currentLanguageName(): String {
        return when (currentLanguageIndex()) {
            0 -> "English"
            4 -> "日本語"
            3 -> "한국어"

            5 -> "Indonesia"
            6 -> "हिन्दी"
            7 -> "Bahasa Melayu"
            8 -> "بالعربية"
            9 -> "Español"

            10 -> "Deutsch"
            11 -> "Русский язык"
            12 -> "Português"
            13 -> "ภาษาไทย"
            14 -> "Français"

            1 -> "简体中文"
            2 -> "繁体中文"

            else -> "English"
        }
    }

    fun systemLanguage(): String {
        return Locale.getDefault().language
    }

    /**
     * Same language-to-index mapping as currentLanguageIndex, but read from Locale.getDefault.
     * Unlisted languages return 0.
     */
    fun localeLanguageIndex(): Int {
        // Logs the device language at error level on every call.
        Log.e("getLocaleLanguage()", systemLanguage())

        return when {
            systemLanguage().startsWith("en") -> 0

            systemLanguage().startsWith("ja") -> 4

            systemLanguage().startsWith("ko") -> 3



            systemLanguage().startsWith("in") -> 5

            systemLanguage().startsWith("hi") -> 6

            systemLanguage().startsWith("ms") -> 7
            systemLanguage().startsWith("ar") -> 8
            systemLanguage().startsWith("es") -> 9

            systemLanguage().startsWith("de") -> 10
            systemLanguage().startsWith("ru") -> 11
            systemLanguage().startsWith("pt") -> 12
            systemLanguage().startsWith("th") -> 13
            systemLanguage().startsWith("fr") -> 14



            // This check must come before the plain "zh" check below, which would otherwise match
            // zh-TW and zh-HK first and return 1.
            systemLanguage().startsWith("zh") && Locale.getDefault().country.let { it.startsWith("TW") || it.startsWith("HK") } -> 2

            systemLanguage().startsWith("zh") -> 1

            else -> 0
        }
    }
}
