/*
 * Collects a prompt title and content and passes both, trimmed, to cb when the user saves.
 * clearAndShow resets the title, fills in the content and shows the dialog. Two pairs of text
 * watchers keep the save button's enabled state and the character counters in step with each
 * field. Saving while either trimmed field is blank shows a toast instead of calling back.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Toast
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import app.util5.StatisticsUtil
import com.ellerix.main.databinding.DialogPromptAddBinding

class PromptAddDialog(context: Context, val cb: (String, String) -> Unit) :
    BaseBindingDialog<DialogPromptAddBinding>(context) {

    override fun getViewBinding(): DialogPromptAddBinding =
        DialogPromptAddBinding.inflate(layoutInflater)

    /**
     * Setting the text fires any watchers already attached, so the save state and counters follow
     * the new values.
     */
    fun clearAndShow(content: String) {
        vb.etTitle.setText("")
        vb.etPromptContent.setText(content)
        show()
    }

    override fun initView() {

        setCanceledOnTouchOutside(false)
        window?.apply {
            attributes?.apply {
                width = this@PromptAddDialog.context.resources.getDimensionPixelOffset(R.dimen.promptWidth)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        // Both fields recheck the save button after every edit, so it is enabled only while
        // neither field is blank.
        vb.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSaveState()
            }

        })

        vb.etPromptContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSaveState()
            }

        })

        vb.tvSave.setOnClickListener {
            // Values are trimmed before being passed on, so the callback never gets leading or
            // trailing whitespace.
            val titleStr = vb.etTitle.text.toString().trim()
            val contentStr = vb.etPromptContent.text.toString().trim()
            if (titleStr.isBlank() || contentStr.isBlank()) {
                Toast.makeText(context, context.getString(R.string.tipsEmptyPrompt), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The analytics event is recorded only on a successful save, before the callback
                // runs and the dialog closes.
                StatisticsUtil.track(
                    context, "AI_Photo", mapOf("AI_Photo" to "AI_photo_add")
                )
                cb.invoke(titleStr, contentStr)
                dismiss()
            }
        }

        // These watchers only update the counters. For example, a 5-character title shows "5/20"
        // and 300 characters of content show "300/1500".
        vb.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                vb.tvTitleLimit.text = "${s?.length}/20"
            }
        })
        vb.etPromptContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                vb.tvContentLimit.text = "${s?.length}/1500"
            }
        })

        vb.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Checks the untrimmed text with isBlank, so input made only of whitespace still leaves the
     * button disabled.
     */
    private fun updateSaveState() {
        val title = vb.etTitle.text.toString()
        val content = vb.etPromptContent.text.toString()
        vb.tvSave.isEnabled = !title.isBlank() && !content.isBlank()

    }
}
