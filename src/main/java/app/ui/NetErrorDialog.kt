/*
 * A fixed-width error dialog whose only action closes it.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ellerix.main.databinding.DialogNetErrorBinding
import com.ellerix.main.R

class NetErrorDialog(context: Context) :
    BaseBindingDialog<DialogNetErrorBinding>(context) {
    override fun getViewBinding(): DialogNetErrorBinding {
        return DialogNetErrorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The reload button only dismisses; any reload has to be run by whoever listens for the
        // dismissal.
        vb.tvReload.setOnClickListener { dismiss() }
    }
}
