/*
 * Callbacks notified when an activity's locale is set or reset.
 */
package app.locale.api

interface LocaleListener {
    fun onLocaleSet()
    fun onLocaleReset()
}
