package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.dimens.DimenIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.StyleIds
import app.resources.ViewIds

class ConfirmDialog(context: Context) : Dialog(context, StyleIds.confirmDialogStyle),
    View.OnClickListener {

    private lateinit var tvCancel: TextView
    private lateinit var tvOk: TextView
    private lateinit var line: View
    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView
    private lateinit var view: View
    private var listener: ConfirmListener? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the width comes from the setLayout call below.
        view = View.inflate(context, LayoutIds.DIALOG_COMMON, null)
        setContentView(view)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // The width comes from a dimension resource and the height wraps the content.
        window?.setLayout(dimensionPixelOffset(DimenIds.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)

        tvCancel = view.findViewById(ViewIds.tv_canceled)
        tvOk = view.findViewById(ViewIds.tv_ok)
        line = view.findViewById(ViewIds.line)
        tvTitle = view.findViewById(ViewIds.tv_title)
        tvValue = view.findViewById(ViewIds.tv_value)

        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)
    }

    fun dimensionPixelOffset(id: Int): Int {
        return context.resources.getDimensionPixelOffset(id)
    }

    /**
     * 只显示OK
     */
    fun showOkOnly() {
        // The views are lateinit and bound in onCreate, so this and setTitleText only work after
        // the dialog has been created by show().
        tvCancel.visibility = View.GONE
        tvOk.setText(StringIds.ok)
        line.visibility = View.GONE
    }

    fun setListener(onClickListener: ConfirmListener?) {
        this.listener = onClickListener
    }

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    override fun onClick(v: View) {
        // The dialog closes before the listener runs, whichever button was pressed.
        dismiss()
        when (v.id) {
            ViewIds.tv_cancel -> listener?.cancel()

            ViewIds.tv_ok -> listener?.ok()
        }
    }

    interface ConfirmListener {
        fun cancel()
        fun ok()
    }
}
