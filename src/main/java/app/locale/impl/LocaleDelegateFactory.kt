/*
 * Supplies a LocaleDelegate bound to one activity, used as a lazy initializer.
 */
package app.locale.impl

import app.locale.api.LocaleDelegate

class LocaleDelegateFactory(private val activity: LocalizedActivity) : () -> LocaleDelegate {
    override fun invoke(): LocaleDelegate {
        return LocaleDelegate(activity)
    }
}
