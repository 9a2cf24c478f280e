/*
 * Success callback that passes the possibly null UserInfoBean straight to UserManager.setUserInfo.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserInfoBean
import com.ellerix.main.model.UserManager

internal val SetUserInfoAction = { it: UserInfoBean? ->
    UserManager.setUserInfo(
        it
    )
}
