/*
 * Provides a password field whose right compound drawable switches between hidden and plain-text
 * input when tapped, and which reports each switch through onStateChange. Only input types 129 and
 * 145 are tested. togglePasswordVisibility swaps between them and changes the icon, and
 * updateRightDrawableForFocus picks the icon for the current type.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.ellerix.main.R

class PwdEditText(context: Context, attrs: AttributeSet?, resId: Int) :
    AppCompatEditText(context, attrs, resId) {
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    /**
     * Bounds are set here because setCompoundDrawables draws with the drawable's own bounds.
     */
    private val mDrawableRightShow: Drawable  by lazy {
        resources.getDrawable(R.drawable.show_icon, resources.newTheme()).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    private val mDrawableRightHide: Drawable  by lazy {
        resources.getDrawable(R.drawable.hide_icon, resources.newTheme()).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    var onStateChange: ((showable: Boolean) -> Unit)? = null

    init {
        isFocusableInTouchMode = true
        setInputType(129)
        setTypeface(Typeface.DEFAULT)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // The hit area is the drawable's strip on the right: with width 600,
                // totalPaddingRight 80 and paddingRight 20, an x between 520 and 580 toggles.
                if (event.x > width - totalPaddingRight && event.x < width - paddingRight) {
                    // True means the text is currently shown, so the toggle hides it; the callback
                    // receives this state from before the toggle.
                    val showAble = inputType == 145
                    togglePasswordVisibility(showAble)
                    onStateChange?.invoke(showAble)
                }
            }
        }
        return super.onTouchEvent(event)
    }


    fun updateRightDrawableForFocus(isFocus: Boolean) {
        if (inputType == 145) {
            setRightDrawable(mDrawableRightShow)
        } else {
            setRightDrawable(mDrawableRightHide)
        }
    }


    fun togglePasswordVisibility(showAble: Boolean) {
        // 129：隐藏密码，145：明文显示密码
        if (showAble) {
            setRightDrawable(mDrawableRightHide)
            setInputType(129)
        } else {
            setRightDrawable(mDrawableRightShow)
            setInputType(145)
        }
        // Re-applied because changing the input type can replace the typeface; the cursor is then
        // placed at the end of the text.
        setTypeface(Typeface.DEFAULT)
        setSelection(text?.length ?: 0)
    }

    fun setRightDrawable(drawable: Drawable?) {
        setCompoundDrawables(null, null, drawable, null)
    }
}
