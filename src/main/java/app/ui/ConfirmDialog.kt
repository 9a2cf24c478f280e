/*
 * Shows a confirm dialog with cancel and OK buttons from an inflated layout and reports the
 * pressed button to an optional ConfirmListener. The views are looked up in onCreate, so
 * showOkOnly, setTitleText and setMessage work only after the dialog has been created, for example
 * after show(). Either button closes the dialog before the listener is told.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ellerix.main.R

class ConfirmDialog(context: Context) : Dialog(context, R.style.confirmDialogStyle),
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
        view = View.inflate(context, R.layout.dialog_common, null)
        setContentView(view)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Width comes from a dimension resource in pixels; height wraps the content.
        window?.setLayout(dimensionPixelOffset(R.dimen.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)

        tvCancel = view.findViewById(R.id.tv_canceled)
        tvOk = view.findViewById(R.id.tv_ok)
        line = view.findViewById(R.id.line)
        tvTitle = view.findViewById(R.id.tv_title)
        tvValue = view.findViewById(R.id.tv_value)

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
        tvCancel.visibility = View.GONE
        tvOk.setText(R.string.ok)
        line.visibility = View.GONE
    }

    fun setListener(onClickListener: ConfirmListener?) {
        this.listener = onClickListener
    }

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    fun setMessage(message: String?) {
        tvValue.text = message
    }

    override fun onClick(v: View) {
        // The dialog is dismissed before the callback runs; with no listener set, either button
        // only closes it.
        dismiss()
        when (v.id) {
            R.id.tv_canceled -> listener?.cancel()

            R.id.tv_ok -> listener?.ok()
        }
    }

    interface ConfirmListener {
        fun cancel()
        fun ok()
    }
}
