/*
 * Routes this activity's contexts and resources through a lazily built LocaleDelegate so
 * subclasses see the delegate's locale. The activity registers itself as the delegate's listener
 * and initializes it before super.onCreate, then hands itself to the delegate on each resume.
 */
package app.locale.impl

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import base.BaseActivity
import app.locale.api.LocaleDelegate
import app.locale.api.LocaleListener
import java.util.Locale

abstract class LocalizedActivity : BaseActivity(), LocaleListener {

    /**
     * Built on first access, which may come from attachBaseContext or a resource lookup before
     * onCreate runs.
     */
    private val localeDelegateLazy = lazy(LocaleDelegateFactory(this))

    val localeDelegate: LocaleDelegate
        get() = localeDelegateLazy.value

    override fun getApplicationContext(): Context =
        localeDelegate.localizeContext(super.getApplicationContext())

    override fun getBaseContext(): Context =
        localeDelegate.localizeContext(super.getBaseContext())

    override fun getResources(): Resources =
        localeDelegate.localizeResources(super.getResources())

    override fun onCreate(savedInstanceState: Bundle?) {
        localeDelegate.apply {
            register(this@LocalizedActivity)
            initialize()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        localeDelegate.resume(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // Apply the delegate's configuration before the base context is attached.
        applyOverrideConfiguration(localeDelegate.createOverrideConfiguration(newBase))
        super.attachBaseContext(newBase)
    }

    /**
     * Empty by default; subclasses override these to react to locale changes.
     */
    override fun onLocaleSet() {}
    override fun onLocaleReset() {}

    fun setLocale(locale: Locale) = localeDelegate.setLocale(this, locale)

}
