package app.base

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * The screens' base: whether the content view makes room for the system bars, which an
 * immersive fragment turns off.
 */
abstract class FitSystemWindowsActivity<T> : AppCompatActivity() {
    fun setFitSystemWindows(fit: Boolean) {
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = fit
    }
}
