package com.dravorix.utils.data

/**
 * Fixed page-name keys; changing a string value changes the key every caller passes on.
 */
object UMConstant {
    // 首页
    val HOME_PAGE = "home_page"
    //选择图片
    val SELECT_PHOTO = "select_photo"
    //图片处理
    val PHOTO_PROCESS = "photo_process"
    //权益加购弹窗
    val BENEFITS_POPUP = "benefits_popup"
    //-个人中心页
    val PERSON_PAGE = "person_page"
    //登录页
    val LOGIN_PAGE = "login_page"
    //注册页
    val SIGNIN_PAGE = "signin_page"
    //我的权益页
    val MYBENEFITS_PAGE = "mybenefits_page"
    // 支付页
    val SKU_PAGE = "sku_page"
}
