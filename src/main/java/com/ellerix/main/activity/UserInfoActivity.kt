package com.ellerix.main.activity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityUserInfoBinding
import com.ellerix.main.dv.activity.BasicActivity
import com.ellerix.main.model.UserInfoBean
import com.ellerix.main.model.UserManager
import com.ellerix.main.view.LogoutDialog
import com.ellerix.main.view.UserInfoDialog

/**
 * Shows the stored user's profile. Logout is offered only to a logged-in user, and tapping the
 * profile area opens the edit dialog.
 */
class UserInfoActivity : BasicActivity<ActivityUserInfoBinding>(), View.OnClickListener {
    private lateinit var info: UserInfoBean
    private var logOutDialog: LogoutDialog? = null

    override fun getViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    /**
     * Built on the first tap of the profile area, then reused for later taps.
     */
    val dialog by lazy {
        UserInfoDialog(this@UserInfoActivity)
    }

    override fun initView() {
        setTranslucentStatus()

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.btnLogout.setOnClickListener {
            // A new dialog is built on every tap, and the field keeps only the latest one.
            logOutDialog = LogoutDialog(this, LogOutListenerImpl(this))
            logOutDialog!!.show()
        }

        // Only hidden here, never shown again, so the login state is read once, when the view is
        // set up.
        if (!UserManager.isLogin()) {
            mBinding.btnLogout.visibility = View.GONE
        }
        mBinding.lay.setOnClickListener(this)
        showInfo()
    }

    private fun showInfo() {
        // Assigns the lateinit field before any of its values are read below.
        info = UserManager.getUserInfo()
        mBinding.tvEmail.text = info.email
        mBinding.tvName.text = UserManager.getName()
        mBinding.tvGender.text = info.gender_value
        mBinding.tvBirth.text = info.birthday_value
        mBinding.tvCountry.text = info.country_value
        mBinding.tvAddress.text = info.address
        if (info.isVip()) {
            val drawableRight: Drawable =
                ContextCompat.getDrawable(this, R.drawable.ic_vip)!!
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size.
            drawableRight.setBounds(
                0,
                0,
                drawableRight.minimumWidth,
                drawableRight.minimumHeight
            )
            // The VIP badge goes in the left slot, before the email text.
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

    override fun onClick(v: View?) {
        dialog.show()
    }


}
