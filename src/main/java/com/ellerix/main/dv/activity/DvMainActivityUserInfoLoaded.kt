/*
 * Success callback for the user-info request: it stores the bean in UserManager, then loads the
 * avatar into the activity's ivUser view.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.databinding.ActivityMainMvBinding
import com.ellerix.main.model.UserInfoBean
import com.ellerix.main.model.UserManager
import app.support.ImageLoader
import kotlin.jvm.internal.Lambda
import com.ellerix.main.R

class DvMainActivityUserInfoLoaded(val activity: DvMainActivity) :
    Lambda<Unit>(1),
    Function1<UserInfoBean?, Unit> {
    override fun invoke(bean: UserInfoBean?) {
        UserManager.setUserInfo(bean)
        // A null bean or photo gives an empty path, with default_avatar passed as the drawable
        // resource, and the cast requires mBinding to be an ActivityMainMvBinding.
        ImageLoader.loadImage((activity.mBinding as ActivityMainMvBinding).ivUser, bean?.head_photo
            ?: "", R.drawable.default_avatar)
    }
}
