/*
 * Shows a centred, cancellable dialog with a title, a value line and an OK button that calls a
 * registered confirm listener. The layout is inflated at construction, but its text views are
 * looked up only in onCreate. The text setters and the message property therefore work only after
 * the dialog has been created.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellerix.main.R

open class LimitDialog(context: Context) : Dialog(context, R.style.dialogStyle), View.OnClickListener {

    private val contentView: View = View.inflate(context, R.layout.dialog_limit, null)
    private lateinit var tvOk: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView
    private var onConfirmListener: OnConfirmListener? = null

    override fun onClick(v: View) {
        if (v.id == R.id.tv_ok) {
            onConfirmListener!!.ok()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val dialogWindow = window
        if (dialogWindow != null) dialogWindow.setGravity(Gravity.CENTER)
        // Width comes from a dimension resource through the overridable getDimensionPixelOffset,
        // and height wraps the content.
        if (dialogWindow != null) {
            val width = getDimensionPixelOffset(R.dimen.dialogWidthDimen)
            dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        tvOk = contentView.findViewById(R.id.tv_ok)
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvValue = contentView.findViewById(R.id.tv_value)
        tvOk.setOnClickListener(this)
    }

    /**
     * This method is open, so a subclass may return another width for onCreate to apply.
     */
    open fun getDimensionPixelOffset(resId: Int): Int {
        return context.resources.getDimensionPixelOffset(resId)
    }

    fun setOnConfirmListener(onClickListener: OnConfirmListener?) {
        onConfirmListener = onClickListener
    }

    fun setTitleText(tittle: String) {
        tvTitle.text = tittle
    }

    fun setValueText(value: String) {
        tvValue.text = value
    }

    /** The headline (tv_title) that the photo selector sets on a refused pick; the views exist once shown. */
    @set:JvmName("message")
    var message: String
        get() = tvTitle.text.toString()
        set(value) = setTitleText(value)

    /**
     * This is a plain function, while the message property's setter carries JvmName("message"), so
     * the two do not share the JVM signature setMessage(String).
     */
    fun setMessage(message: String) = setTitleText(message)

    /** The pick's limits as the model states them (tv_value). */
    fun setLimit(limit: String?) = setValueText(limit ?: "")

    /**
     * ok runs on every tap of tv_ok, and the dialog does not dismiss itself there, so closing is
     * left to the listener.
     */
    interface OnConfirmListener {
        fun ok()
    }
}
