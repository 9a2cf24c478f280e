package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserInfoBean
import com.ellerix.main.model.UserManager

/**
 * Passes the bean to UserManager.setUserInfo as is, even when it is null.
 */
object SetUserInfoAction : (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        UserManager.setUserInfo(bean)
    }
}
