/*
 * Gathers the string keys for pages, actions and parameter values in one object, so callers share
 * one spelling; most are properties, and three are functions returning a fixed string.
 */
package app.event

object AnalyticsKeys {
    /**
     * A plain val is read through its getter, while a const val is inlined into the calling code
     * at compile time.
     */
    val homePage = "home_page"  //首页
    val selectPhoto = "select_photo"  //选择照片
    const val photoProcess = "photo_process"  //照片处理进度
    const val benefitsPopup = "benefits_popup"  //权益弹窗
    val personPage = "person_page"  //个人页
    /** The Me screen's events, read in the call form. */
    fun versionInfoEntry() = "version_info_entry"
    fun personVersionInfo() = "person_version_info"
    fun personPageSignUp() = "person_page_signup"
    val loginPage = "login_page"  //登陆页
    val signinPage = "signin_page"  //登录页
    val mybenefitsPage = "mybenefits_page"  //我的会员权益页
    val skuPage = "sku_page"  //sku购买页
    const val saveSuccessView = "save_success_view"  //保存成功页
    const val optimizationClick = "optimization_click"

    const val goupgradePage = "goupgrade_page"  // 升级会员落地页

    const val aiphotoHome = "aiphoto_home"
    const val view = "view"

    /**
     * These gender values are short codes rather than event names.
     */
    const val genderM = "M"

    const val genderF = "F"

    const val genderDm = "DM"

    const val aiphotoStyle = "aiphoto_style"

    const val aiphotoSubmit = "aiphoto_submit"

    const val aiphotoResult = "aiphoto_result"

    const val aiphotoPaypop = "aiphoto_paypop"

    const val start = "start"

    const val style = "style"
    const val tips = "tips"
    const val click = "click"

    const val buy = "buy"

}
