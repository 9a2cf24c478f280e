/*
 * Announces an app update and cannot be cancelled. showInfo fills in the version label and release
 * notes. The agree button opens the app market and leaves the dialog open. Disagree calls
 * dismissClick and then closes the dialog. The companion reads the installed version name from
 * PackageManager.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ellerix.main.R
import app.util5.AppMarketHelper
import com.ellerix.main.databinding.DialogUpdateBinding
import com.ellerix.main.model.VersionBean

class UpdateDialog(mContext: Context, val dismissClick: () -> Unit) : BaseBindingDialog<DialogUpdateBinding>(mContext) {

    override fun getViewBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    /**
     * Only showInfo assigns this, and nothing in this class reads it.
     */
    var versionBean: VersionBean? = null

    override fun initView() {

        vb.btAgree.visibility = View.VISIBLE
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(
            dimensionPixelOffsetRes(R.dimen.dialog_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The dialog stays open after the market is launched.
        vb.btAgree.setOnClickListener {
            AppMarketHelper.openAppMarket(context)


        }
        vb.btDisagree.setOnClickListener {
            dismissClick()
            dismiss()
        }

    }

    /**
     * If this is passed View.GONE, no button in this class can dismiss the dialog.
     */
    fun setDisagreeVisibility(visibility: Int) {
        vb.btDisagree.visibility = visibility
    }

    fun showInfo(info: VersionBean) {
        this.versionBean = info
        // For example, a ver of 2.1 is shown as V2.1.
        vb.tvVersion.text = "V" + info.ver
        vb.tvWhatNews.text = info.info
    }

    companion object {
        val helper get() = this
        fun versionName(context: Context) = getVersionName(context)
        fun getVersionName(context: Context): String {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)

            // A null versionName becomes an empty string.
            return info.versionName ?: ""
        }
    }

}
