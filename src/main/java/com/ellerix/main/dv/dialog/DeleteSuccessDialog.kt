/*
 * Shows a fixed-width dialog that ignores back presses and outside taps, so its next button is the
 * only way out. The button logs out through UserManager and finishes the host if it is a
 * UserInfoActivity. It then starts LoginActivity with isSignIn set to true and dismisses itself.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogDeleteSuccessBinding
import com.ellerix.main.dv.activity.LoginActivity
import com.ellerix.main.dv.activity.UserInfoActivity
import com.ellerix.main.model.UserManager

class DeleteSuccessDialog(val activity: Activity): BaseBindingDialog<DialogDeleteSuccessBinding>(activity) {
    override fun getViewBinding(): DialogDeleteSuccessBinding {
        return DialogDeleteSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let {
            it.attributes?.width = context.resources.getDimensionPixelOffset(R.dimen.dialog_w_260)
            it.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        vb.tvNext.setOnClickListener {
            // Logout runs first, so the user is already logged out when the login screen starts.
            UserManager.dealLogout()
            (activity as? UserInfoActivity)?.finish()
            val intent = Intent(
                context, LoginActivity::class.java
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("isSignIn", true)
            context.startActivity(intent)

            dismiss()
        }
    }
}
