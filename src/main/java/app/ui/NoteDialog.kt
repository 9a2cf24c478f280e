/*
 * A yes/cancel confirmation dialog that reports the choice through NoteListener before closing.
 * The caller sets the content and button texts, and initView binds both buttons and sizes the
 * window to the shared dialog width.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ellerix.main.R
import com.ellerix.main.databinding.DialogNoteBinding

class NoteDialog(context: Context, private val listener: NoteListener) :
    BaseBindingDialog<DialogNoteBinding>(context) {

    override fun getViewBinding(): DialogNoteBinding {
        return DialogNoteBinding.inflate(layoutInflater)
    }

    override fun initView() {

        vb.tvYes.setOnClickListener {
            // The listener runs before dismiss, so its handler sees the dialog still showing.
            listener.clickYes()
            dismiss()
        }

        vb.tvCancel.setOnClickListener {
            listener.clickCancel()
            dismiss()
        }
        // Set in initView, so the enter and exit animation style applies from the first show.
        window?.setWindowAnimations(R.style.dialogAnimation)
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setContentText(title: String) {
        vb.tvText.text = title
    }

    fun setCancelText(text: String) {
        vb.tvCancel.text = text
    }

    fun setYesText(text: String) {
        vb.tvYes.text = text
    }

    // The names the Library, player and prompt screens use for the setters above.
    fun setMessage(text: String) = setContentText(text)
    fun setConfirmText(text: String) = setYesText(text)
    fun setContent(text: String) = setContentText(text)

    /**
     * Exactly one of these methods is called per button tap, and each call is followed by dismiss.
     */
    interface NoteListener {
        fun clickYes()

        fun clickCancel()
    }
}
