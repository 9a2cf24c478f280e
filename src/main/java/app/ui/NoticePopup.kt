/*
 * A small popup showing one line of notice text in a window that wraps its content. It does not
 * take focus, so input stays with the window underneath, and touches outside the popup dismiss it.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ellerix.main.databinding.PopupwindowNoticeBinding

class NoticePopup(context: Context) : PopupWindow(context) {
    val binding = PopupwindowNoticeBinding.inflate(LayoutInflater.from(context))

    init {
        this.contentView = binding.root
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Because the popup is not focusable, key events such as back go to the window below
        // rather than to this popup.
        this.isFocusable = false
        this.isOutsideTouchable = true
        setListeners()
    }

    fun setNoticeText(text: String) {
        binding.tvNotice.setText(text)
    }

    fun setListeners() {
    }
}
