/*
 * Base clickable text span that draws its text in a colour resource instead of the default link
 * colour; subclasses still have to supply onClick.
 */
package app.util5

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.ellerix.main.R

abstract class ColoredClickableSpan constructor(private val context: Context,
                                                              private val textColorResId: Int = R.color.defaultTextColor) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super so it replaces the link colour ClickableSpan applies; the underline from
        // super stays, and the resource is resolved again on every draw.
        ds.color = ContextCompat.getColor(context, textColorResId)
    }
}
