/*
 * Screen showing the signed-in user's e-mail, name and gender with a VIP or non-VIP badge, plus
 * back, logout and account-deletion actions. initView wires the listeners and then calls showInfo,
 * which reads UserManager once. The logout button is hidden when UserManager reports no login.
 * Logout asks for confirmation through LogOutDialog and, on confirm, calls
 * UserManager.dealLogout() before closing the screen.
 */
package com.ellerix.main.dv.activity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityUserInfoBinding
import com.ellerix.main.model.UserInfoBean
import com.ellerix.main.model.UserManager
import app.ui.AccountInfoDialog
import app.ui.LogOutDialog
import com.ellerix.main.dv.dialog.DeleteConfirmDialog
import com.ellerix.main.dv.dialog.DeleteSuccessDialog
import com.ellerix.main.dv.dialog.DeleteTipDialog

class UserInfoActivity : BasicActivity<ActivityUserInfoBinding>(), View.OnClickListener {
    private lateinit var info: UserInfoBean
    private var logOutDialog: LogOutDialog? = null

    override fun getViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    /**
     * Built on the first tap of the lay view and reused for later taps.
     */
    val dialog by lazy {
        AccountInfoDialog(this@UserInfoActivity)
    }

    override fun initView() {
        setTranslucentStatus()

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.btnLogout.setOnClickListener {
            logOutDialog = LogOutDialog(this, object : LogOutDialog.Listener {
                override fun clickConfirm() {
                    UserManager.dealLogout()
                    finish()
                }

                override fun clickCancel() {}
            })
            logOutDialog!!.show()
        }

        if (!UserManager.isLogin()) {
            mBinding.btnLogout.visibility = View.GONE
        }
        mBinding.lay.setOnClickListener(this)
        // Delete account: the warning, then the e-mail code, then the notice that leads to sign-in.
        mBinding.tvDelete.setOnClickListener {
            DeleteTipDialog(this) {
                // Each dialog is created only from the previous one's callback, so the success
                // dialog appears only after the confirm dialog calls back.
                DeleteConfirmDialog(this) { DeleteSuccessDialog(this).show() }.show()
            }.show()
        }
        showInfo()
    }

    private fun showInfo() {
        info = UserManager.getUserInfo()
        mBinding.tvEmail.text = info.email
        mBinding.tvName.text = UserManager.getName()
        mBinding.tvGender.text = info.gender_value
        if (info.isVip()) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first or the icon would not show; it goes in the left (start) slot.
            val drawableRight: Drawable =
                ContextCompat.getDrawable(this, R.drawable.ic_vip)!!
            drawableRight.setBounds(
                0,
                0,
                drawableRight.minimumWidth,
                drawableRight.minimumHeight
            )
            mBinding.tvEmail.setCompoundDrawables(
                drawableRight,
                null,
                null,
                null
            )
        } else {
            val drawableRight: Drawable =
                ContextCompat.getDrawable(this, R.drawable.ic_vip_white_ex)!!
            drawableRight.setBounds(
                0,
                0,
                drawableRight.minimumWidth,
                drawableRight.minimumHeight
            )
            mBinding.tvEmail.setCompoundDrawables(
                drawableRight,
                null,
                null,
                null
            )
        }
    }

    /**
     * Registered only on mBinding.lay, so any click reaching here shows the account-info dialog.
     */
    override fun onClick(v: View?) {
        dialog.show()
    }


}
