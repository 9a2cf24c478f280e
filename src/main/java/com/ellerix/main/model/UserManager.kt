/*
 * Keeps the app's per-install and per-account state in one key-value store, created lazily from
 * the application instance, and exposes it through getter and setter pairs plus Kotlin properties
 * that delegate to them. Account data comes in through setUserInfo, setPermission and setToken and
 * is wiped by dealLogout, and the VIP checks read those entries only after checking the stored
 * login flag. The coin balance lives only in memory, in an AtomicLong and a LiveData that
 * updateCoin writes together. Offer and price selection combines AppConfig switches, stored A/B
 * test types and stored region lists matched against the stored local IP code. Most one-shot UI
 * flags default to true until a close method stores false, and the daily counters are keyed on
 * TodayUtil.today().
 */
package com.ellerix.main.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util2.CollectionUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.DiscountSkuBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.MySkuData
import com.ellerix.main.dv.bean.PublicInfo
import com.ellerix.main.dv.bean.ThirdLoginBean
import app.config.AppConfig
import app.config.SkuConfig
import app.core.JobPreferences
import org.greenrobot.eventbus.EventBus
import app.bean.AppLogger
import app.net2.NetConfig
import app.prefs.createStore
import app.util.StringUtils
import app.util5.DateUtil
import util.TodayUtil
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong

object UserManager {

    private const val TAG = "UserManager"

    /**
     * Public key names, so other classes can address the same entries. Changing any of these
     * strings points reads at a new entry, which then returns its default until it is written
     * again.
     */
    const val GenderKey = "GenderKey"
    const val NeedInitPromptKey = "NeedInitPromptKey"
    const val NeedReportABFirstCreateKey = "NeedReportABFirstCreateKey"
    const val NeedReportABTestKey = "NeedReportABTestKey"
    const val NeedReportSKUUserKey = "NeedReportSKUUserKey"
    const val NeedReportUserProfile = "NeedReportUserProfile"
    const val NeedSendTrialCoinKey = "NeedSendTrialCoinKey"
    const val NeedShowCreatePhotoGuide = "NeedShowCreatePhotoGuide"
    const val NeedShowTranslateTip = "NeedShowTranslateTip"
    const val NeedShowTrialDialogKey = "NeedShowTrialDialogKey"
    private const val ShowDisCountEndTimeKey = "ShowDisCountEndTimeKey"
    const val UseTimeKey = "UseTimeKey"
    const val discountPageKey = "discountPageKey"
    const val isMutedKey = "isMutedKey"
    const val isNewUserKey = "isNewUserKey410"
    const val memberIdKey = "memberIdKey"
    const val needShowADDataCollectDialogKey = "needShowADDataCollectDialogKey"
    const val needShowDiscountKey = "needShowDiscountKey"
    const val needShowGuideKey = "needShowGuideKey"
    const val visitorNameKey = "visitorNameKey"

    private val userInfoStoreName = "UserInfo"

    /**
     * Created on first use with App.instance, so the application instance must exist before any
     * method here touches stored state. Every method below reads and writes this one store.
     */
    private val userInfoStore by lazy { createStore(App.instance, userInfoStoreName) }

    /**
     * Private key names. Many are handed out by the matching get...Key methods so callers can
     * address an entry directly, for example through getNeedFunctionConfirm and
     * setNeedFunctionConfirm, which use the same default of true as the needShow methods.
     */
    private val needShowGradeKey = "needShowGradeKey"
    private val needShowCreateHugKey = "needShowCreateHugKey"
    private val needShowCreateKissKey = "needShowCreateKissKey"
    private val needShowCreateFightKey = "needShowCreateFightKey"
    private val needShowVemonKey = "needShowVemon"
    private val needShowColorfulVenomKey = "needShowColorfulVenomKey"
    private val needShowSquishItKey = "needShowSquishItKey"
    private val needShowUploadAudioKey = "needShowUploadAudioKey"
    private val needShowLipSyncTemplateKey = "needShowLipSyncTemplateKey"
    private val needShowMergeFaceKey = "needShowMergeFaceKey"
    private val needShowUploadVideoKey = "needShowUploadVideoKey"
    private val needShowVideo2VideoKey = "needShowVideo2VideoKey"
    private val needShowVideoExtendKey = "needShowVideoExtendKey"
    private val createModelKey = "createModelKey"
    private val createNewVideoModelKey = "createNewVideoModelKey"
    private val createUniversePixModelKey = "createUniversePixModelKey"
    private val createKissModelKey = "createModelKey"
    private val createHugModelKey = "createHugModelKey"
    private val needShowOOTDKey = "needShowOOTDKey"
    private val createDanceModelKey = "createDanceModelKey"
    private val createDanceDurationKey = "createDanceDurationKey"
    private val needShowADKey = "needShowADKey"

    /**
     * Product type strings compared against the stored vip_type_of_product entries. Any other
     * stored text, such as the "0" or "" written on logout, counts as not VIP.
     */
    private const val VipType: String = "2"

    private const val NonVipType: String = "1"

    /**
     * Renaming the getter keeps the property's JVM getter, which would otherwise be getCoinRF,
     * from clashing with the explicit getCoinRF function below.
     */
    @get:JvmName("coinRFValue")
    val coinRF = AtomicLong(0)
    /**
     * Observable copy of the balance, renamed for the same clash with getCoinMLD. updateCoin
     * writes it together with coinRF, so the two match after each call.
     */
    @get:JvmName("coinMLDValue")
    val coinMLD = MutableLiveData(0L)

    /**
     * Stores a balance in both holders. Positive values are dropped while the login flag is false,
     * so a server reply that arrives after logout cannot restore coins. Zero and negative values
     * always pass, which is how dealLogout clears the balance with updateCoin(0). Setting
     * coinMLD.value goes through LiveData.setValue, which must run on the main thread.
     */
    fun updateCoin(coin: Long) {
        if (coin > 0 && !UserManager.isLogin() && !UserManager.isLogin()) {
            AppLogger.d(TAG, "updateCoin: 退出登录，不再保存积分")
            return
        }
        // The atomic holder is written first, so coinRF already holds the new value when LiveData
        // observers are notified.
        coinRF.set(coin)
        coinMLD.value = coin
    }

    fun getCoinRF(): AtomicLong {
        return coinRF
    }

    fun getCoinMLD(): MutableLiveData<Long> {
        return coinMLD
    }

    /**
     * Writes only the unsuffixed vip_type_of_product entry, which isVip and getUserInfo2 read.
     * mainIsVip and getUserInfo read the per-product entry and are unaffected.
     */
    fun setVip() {
        userInfoStore.edit().putString("vip_type_of_product", VipType).apply()
    }

    /**
     * Returns true only when the login flag is set and the unsuffixed entry equals VipType, and a
     * missing entry defaults to NonVipType. Example: logged in with "2" stored gives true, while
     * the "0" that dealLogout or clearPermission writes gives false.
     */
    fun isVip(): Boolean {
        if (!this.isLogin()) {
            return false
        }
        val isVip = userInfoStore.getString("vip_type_of_product", NonVipType) ?: NonVipType
        Log.d(TAG, "isVip: $isVip")
        return isVip == VipType
    }

    /**
     * Same check as isVip but against the entry that setUserInfo writes for the default product
     * id. It follows the saved account profile rather than setVip or setPermission.
     */
    fun mainIsVip(): Boolean {
        if (!this.isLogin()) {
            return false
        }
        val isVip = userInfoStore.getString("vip_type_of_product_200463", NonVipType) ?: NonVipType
        return isVip == VipType
    }

    /**
     * The default end time is now plus 3 * 60 * 60 * 1000 = 10,800,000 ms, three hours. The
     * product is computed in Int, where it fits, and is widened when added to the Long clock
     * value. The entry is written with commit rather than apply.
     */
    fun setShowDisCountEndTime(endTime: Long = System.currentTimeMillis() + 3 * 60 * 60 * 1000) {
        userInfoStore.edit().putLong(ShowDisCountEndTimeKey, endTime).commit()
    }

    fun getShowDisCountEndTime(): Long {
        return userInfoStore.getLong(ShowDisCountEndTimeKey)
    }

    /**
     * Synchronized on the object, so two concurrent setUserInfo calls run one after the other, and
     * a null info is ignored. The product type is saved under a key suffixed with pid. The profile
     * fields are saved only for the default pid "200463", so a call with another pid, such as
     * "100193", updates just that product's VIP entry.
     */
    @Synchronized
    fun setUserInfo(info: UserInfoBean?, pid: String = "200463") {
        if (info == null) {
            return
        }
        // With the default pid this builds "vip_type_of_product_200463", the entry that mainIsVip
        // and getUserInfo read. dealLogout blanks both this one and the "_100193" variant.
        userInfoStore.edit().putString("vip_type_of_product" + "_" + pid, (info.vip_type_of_product)).commit()

        // Each profile field uses its own edit and apply, so a reader that runs between these
        // lines can see a mix of old and new fields.
        if (pid == "200463") {
            userInfoStore.edit().putString("email", (info.email)).apply()
            userInfoStore.edit().putString("first_name", (info.first_name)).apply()
            userInfoStore.edit().putString("last_name", (info.last_name)).apply()
            userInfoStore.edit().putString("gender_value", (info.gender_value)).apply()
            userInfoStore.edit().putString("birthday_value", (info.birthday_value)).apply()
            userInfoStore.edit().putString("country_value", (info.country_value)).apply()
            userInfoStore.edit().putString("address", (info.address)).apply()
            userInfoStore.edit().putString("head_photo", (info.head_photo)).apply()
        }
    }

    /**
     * Rebuilds a bean from the stored profile entries with empty-string defaults. Unlike
     * getUserInfo, it takes the product type raw from the unsuffixed entry, so it carries whatever
     * setVip, setPermission, clearPermission or dealLogout last wrote, with NonVipType when unset.
     */
    fun getUserInfo2(): UserInfoBean {
        val userInfoBean = UserInfoBean()
        userInfoBean.email = userInfoStore.getString("email", "") ?: ""
        userInfoBean.vip_type_of_product = userInfoStore.getString("vip_type_of_product", NonVipType) ?: NonVipType
        userInfoBean.first_name = userInfoStore.getString("first_name", "") ?: ""
        userInfoBean.last_name = userInfoStore.getString("last_name", "") ?: ""
        userInfoBean.gender_value = userInfoStore.getString("gender_value", "") ?: ""
        userInfoBean.birthday_value = userInfoStore.getString("birthday_value", "") ?: ""
        userInfoBean.country_value = userInfoStore.getString("country_value", "") ?: ""
        userInfoBean.address = userInfoStore.getString("address", "") ?: ""
        userInfoBean.head_photo = userInfoStore.getString("head_photo", "") ?: ""
        // The permission comes from memory only, so after a process restart it stays null until
        // setPermission runs again.
        userInfoBean.permission = permission
        return userInfoBean
    }

    /**
     * Normalizes the per-product entry to exactly VipType or NonVipType. A stored "2" gives "2",
     * while "", "1" or any other text gives "1". The profile fields are read the same way as in
     * getUserInfo2.
     */
    fun getUserInfo(): UserInfoBean {
        val userInfoBean = UserInfoBean()
        var vip_type_of_product_main = userInfoStore.getString("vip_type_of_product_200463", NonVipType) ?: NonVipType
        userInfoBean.vip_type_of_product = if (vip_type_of_product_main == VipType) VipType else NonVipType
        userInfoBean.email = userInfoStore.getString("email", "") ?: ""
        userInfoBean.first_name = userInfoStore.getString("first_name", "") ?: ""
        userInfoBean.last_name = userInfoStore.getString("last_name", "") ?: ""
        userInfoBean.gender_value = userInfoStore.getString("gender_value", "") ?: ""
        userInfoBean.birthday_value = userInfoStore.getString("birthday_value", "") ?: ""
        userInfoBean.country_value = userInfoStore.getString("country_value", "") ?: ""
        userInfoBean.address = userInfoStore.getString("address", "") ?: ""
        userInfoBean.head_photo = userInfoStore.getString("head_photo", "") ?: ""
        userInfoBean.permission = permission
        return userInfoBean
    }

    /**
     * Returns the object to a logged-out state. The coin reset and login flag come first, then the
     * in-memory permissions, the stored VIP entries and profile, the token and the image prompt.
     * The event goes out last, so listeners react only after the state is already cleared.
     */
    fun dealLogout() {
        //积分
        updateCoin(0)
        // 登录状态
        setLogin(false)

        // mainPermission is held in memory only, so it has to be cleared here. No stored entry in
        // this object restores it.
        mainPermission = null
        // "0" matches neither VipType nor NonVipType, so isVip, and the type in getUserInfo2, both
        // read as not VIP even if the login flag were set again before a new setPermission.
        userInfoStore.edit().putString("vip_type_of_product", "0").apply()

        // Both per-product entries are blanked. getUserInfo maps "" to NonVipType, and mainIsVip
        // returns false for it.
        userInfoStore.edit().putString("vip_type_of_product_200463", "").apply()
        userInfoStore.edit().putString("vip_type_of_product_100193", "").apply()

        // The third-login entries, member id, visitor name, account URL, main email and SKU
        // entries are not touched here, so they survive logout.
        userInfoStore.edit().putString("email", "").apply()
        userInfoStore.edit().putString("first_name", "").apply()
        userInfoStore.edit().putString("last_name", "").apply()
        userInfoStore.edit().putString("gender_value", "").apply()
        userInfoStore.edit().putString("birthday_value", "").apply()
        userInfoStore.edit().putString("country_value", "").apply()
        userInfoStore.edit().putString("address", "").apply()
        userInfoStore.edit().putString("head_photo", "").apply()
        userInfoStore.edit().putString("password", "").apply()
        userInfoStore.edit().putString("source_id", "").apply()
        // 登录token
        setToken("")

        // From here on, getUserInfo and getUserInfo2 return beans with a null permission until
        // setPermission is called again.
        permission = null

        // Passes an empty prompt bean from CollectionUtils to JobPreferences.addImagePrompt as
        // part of the logout reset.
        JobPreferences.addImagePrompt(App.instance, CollectionUtils.emptyPromptBean())

        // Posted on the default EventBus after every write above has been issued, so subscribers
        // that read UserManager in their handler see the logged-out values.
        EventBus.getDefault().post(Job(-2))
    }

    /**
     * This flag gates isVip and mainIsVip. updateCoin also reads it before accepting a positive
     * balance.
     */
    fun setLogin(isLogin: Boolean) {
        userInfoStore.edit().putBoolean("login", isLogin).apply()
    }

    fun setEmail(email: String) {
        userInfoStore.edit().putString("email", email).apply()
    }

    fun setPassword(password: String) {
        userInfoStore.edit().putString("password", password).apply()
    }

    fun setAccountUrl(url: String) {
        userInfoStore.edit().putString("account_url", url).apply()
    }

    /**
     * Falls back to AppConfig.getDefaultAccountUrl when no URL was saved. The elvis to "" applies
     * only if the store still returns null.
     */
    fun getAccountUrl(): String {
        return userInfoStore.getString("account_url", AppConfig.getDefaultAccountUrl()) ?: ""
    }

    fun setBuySku(notEmpty: Boolean) {
        userInfoStore.edit().putBoolean("setBuySku", notEmpty).apply()
    }

    fun getBuySku(): Boolean {
        return userInfoStore.getBoolean("setBuySku", false)
    }

    fun setSkuId(id: String) {
        userInfoStore.edit().putString("SkuId", id).apply()
    }

    fun getSkuId(): String {
        return userInfoStore.getString("SkuId", "") ?: ""
    }

    /**
     * A null source is ignored, so assigning null to the source property leaves the stored id
     * unchanged.
     */
    fun setSource(source: String?) {
        if (source == null) return
        userInfoStore.edit().putString("source_id", source).apply()
    }

    /**
     * Defaults to "1" when nothing was stored. dealLogout writes "", which is returned as is, so
     * after logout this reads "" and not "1".
     */
    fun getSource(): String {
        return userInfoStore.getString("source_id", "1") ?: ""
    }


    fun isLogin(): Boolean {
        return userInfoStore.getBoolean("login", false)
    }

    fun getEmail(): String {
        return userInfoStore.getString("email", "") ?: ""
    }

    fun getPassword(): String {
        return userInfoStore.getString("password", "") ?: ""
    }

    /**
     * Returns ChuZhanAppearance.All until setGender stores a value. The setter uses commit.
     */
    fun getGender(): Int {
        return userInfoStore.getInt(GenderKey, ChuZhanAppearance.All)
    }

    fun setGender(gender: Int) {
        userInfoStore.edit().putInt(GenderKey, gender).commit()
    }

    /**
     * Returns 0 until setNewUserFlag stores a non-zero value. getSendCoin treats a stored 1 as the
     * new-user case.
     */
    fun getNewUserFlag(): Int {
        return userInfoStore.getInt(isNewUserKey, 0)
    }

    /**
     * Write-once: only a stored 0 can be replaced. Example: with 0 stored, a call with 2 stores 2,
     * and a later call with 1 only logs. Passing 0 leaves the entry writable for the next call.
     */
    fun setNewUserFlag(isNewUser: Int) {
        val oldFlag = getNewUserFlag()
        AppLogger.d(TAG, "oldFlag = $oldFlag")
        if (oldFlag == 0) {
            // 只更新一次
            AppLogger.d(TAG, "更新新老用户标识 $isNewUser")
            userInfoStore.edit().putInt(isNewUserKey, isNewUser).apply()
        } else {
            AppLogger.d(TAG, "已经设置过了!")
        }
    }

    /**
     * Each field has its own "_third" suffixed entry with an empty default. These are kept apart
     * from the main profile entries, so dealLogout leaves them in place.
     */
    fun getThirdLoginInfo(): ThirdLoginBean {
        return ThirdLoginBean().apply {
            this.open_id = userInfoStore.getString("open_id_third", "") ?: ""
            this.username = userInfoStore.getString("username_third", "") ?: ""
            this.email = userInfoStore.getString("email_third", "") ?: ""
            this.head_photo = userInfoStore.getString("head_photo_third", "") ?: ""
            this.first_name = userInfoStore.getString("first_name_third", "") ?: ""
            this.last_name = userInfoStore.getString("last_name_third", "") ?: ""
            this.state = userInfoStore.getString("state_third", "") ?: ""
            this.software_code = userInfoStore.getString("software_code_third", "") ?: ""
        }
    }

    /**
     * Null fields are stored as "", so getThirdLoginInfo later returns empty strings rather than
     * nulls. head_photo goes through toString, so the text form of its value is what gets stored.
     */
    fun setThirdLoginInfo(info: ThirdLoginBean) {
        info.apply {
            userInfoStore.edit().putString("open_id_third", open_id ?: "").apply()
            userInfoStore.edit().putString("username_third", username ?: "").apply()
            userInfoStore.edit().putString("email_third", email ?: "").apply()
            if (head_photo == null) {
                userInfoStore.edit().putString("head_photo_third", "").apply()
            } else {
                userInfoStore.edit().putString("head_photo_third", head_photo.toString()).apply()
            }
            userInfoStore.edit().putString("first_name_third", first_name ?: "").apply()
            userInfoStore.edit().putString("last_name_third", last_name ?: "").apply()
            userInfoStore.edit().putString("state_third", state ?: "").apply()
            userInfoStore.edit().putString("software_code_third", software_code ?: "").apply()
        }
    }


    /**
     * Returns a stable install identity. The uuid and install time are generated and saved by the
     * first call that finds them empty, so later calls return the same values as long as those
     * entries stay. The time is formatted as "yyyy-MM-dd HH:mm:ss" from the current clock.
     */
    fun getPublicInfo(): PublicInfo {
        val publicInfo = PublicInfo("", "")
        var uuid = userInfoStore.getString("uuid", "")
        var first_run_time = userInfoStore.getString("install_time", "")
        if (uuid == null || uuid.isEmpty()) {
            uuid = java.util.UUID.randomUUID().toString()
            userInfoStore.edit().putString("uuid", uuid).apply()
        }
        if (first_run_time == null || first_run_time.isEmpty()) {
            first_run_time = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss", "")
            userInfoStore.edit().putString("install_time", first_run_time).apply()
        }
        publicInfo.uuid = uuid
        publicInfo.first_run_time = (first_run_time ?: DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss", ""))
        Log.e("getPublicInfo", "getPublicInfo: $first_run_time")
        return publicInfo
    }

    /**
     * True until setHasOpen stores "1". Any non-empty stored value counts as opened.
     */
    fun isFirstOpen(): Boolean {
        Log.e("isFirstOpen", userInfoStore.getString("is_first_open", "").toString())
        val firstOpen = userInfoStore.getString("is_first_open", "")
        return firstOpen!!.length == 0
    }

    fun getMemberId(): String {
        return userInfoStore.getString(memberIdKey, "") ?: ""
    }

    fun setMemberId(memberId: String) {
        userInfoStore.edit().putString(memberIdKey, memberId).apply()
    }

    fun getVisitorName(): String {
        return userInfoStore.getString(visitorNameKey, "") ?: ""
    }

    fun setVisitorName(memberId: String) {
        userInfoStore.edit().putString(visitorNameKey, memberId).apply()
    }

    fun setHasOpen() {
        userInfoStore.edit().putString("is_first_open", "1").apply()
    }

    fun getToken(): String {
        return userInfoStore.getString("token", "") ?: ""
    }

    /**
     * Saved with commit, then handed to NetConfig.setSessionToken so the network configuration
     * carries the same token. dealLogout passes "" through here to clear both.
     */
    fun setToken(token: String) {
        userInfoStore.edit().putString("token", token).commit()
        NetConfig.setSessionToken(token)
    }

    fun getListenerId(): String {
        return userInfoStore.getString("setListenerId", "") ?: ""
    }

    fun setListenerId(id: String) {
        userInfoStore.edit().putString("setListenerId", id).apply()
    }

    /**
     * Stores the current time as the moment the new-feature screen was last shown.
     * needShowNewFeature compares calendar days, not 24-hour spans.
     */
    fun addShowNewFeatures() {
        userInfoStore.edit().putLong("show_new_feature_time", System.currentTimeMillis()).apply()
    }

    /**
     * True when nothing was stored, or when the stored time falls on an earlier local calendar day
     * than now, because both times are cut to local midnight first. Example: stored at 23:00 and
     * checked at 00:05 the next day gives true after five minutes. Stored at 00:05 and checked at
     * 23:55 the same day gives false.
     */
    fun needShowNewFeature(): Boolean {
        val updateTime = userInfoStore.getLong("show_new_feature_time", 0)
        var todayUpdateTime: Long = 0
        if (updateTime != 0L) {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(updateTime)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            todayUpdateTime = calendar.getTimeInMillis()
        }
        val currentTime = Calendar.getInstance()
        currentTime[Calendar.HOUR_OF_DAY] = 0
        currentTime[Calendar.MINUTE] = 0
        currentTime[Calendar.SECOND] = 0
        currentTime[Calendar.MILLISECOND] = 0
        val current = currentTime.getTimeInMillis()
        return updateTime == 0L || (current > todayUpdateTime)
    }

    fun UpgradeUpdateLastTime() {
        userInfoStore.edit().putLong("update_time", System.currentTimeMillis()).apply()
    }

    // 需要更新
    fun needUpdate(): Boolean {
        val lastTime = userInfoStore.getLong("update_time", 0)
        // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, three days, computed in Int well below its
        // limit and widened for the Long comparison. It also returns true when no time was ever
        // stored.
        if (lastTime == 0L || System.currentTimeMillis() - lastTime > 3 * 24 * 60 * 60 * 1000) {
            return true
        }
        return false
    }

    /**
     * Counts under UseTimeKey with no upper or lower bound, so videoFreeReduce can take the count
     * below zero.
     */
    fun videoFreeAdd() {
        var videoFreeOfTime = userInfoStore.getInt(UseTimeKey, 0)
        videoFreeOfTime += 1
        userInfoStore.edit().putInt(UseTimeKey, videoFreeOfTime).apply()
    }

    fun videoFreeReduce() {
        var videoFreeOfTime = userInfoStore.getInt(UseTimeKey, 0)
        videoFreeOfTime -= 1
        userInfoStore.edit().putInt(UseTimeKey, videoFreeOfTime).apply()
    }

    fun UpgradeShowSimpleProduct() {
        userInfoStore.edit().putLong("remindTime", System.currentTimeMillis()).apply()
    }

    /**
     * Storing zero makes needShowSimpleProduct return true on its next call.
     */
    fun resetTime() {
        userInfoStore.edit().putLong("remindTime", 0).apply()
    }

    // 一天弹一次
    fun needShowSimpleProduct(): Boolean {
        val remindTime = userInfoStore.getLong("remindTime", 0)
        // Uses a rolling 24 * 60 * 60 * 1000 = 86,400,000 ms window. Example: stored at 10:00, a
        // check at 09:59 the next day gives false and one at 10:01 gives true, unlike
        // needShowNewFeature, which uses calendar days.
        return remindTime == 0L || System.currentTimeMillis() - remindTime > 24 * 60 * 60 * 1000
    }

    fun upGradeShowUpGradeVip() {
        userInfoStore.edit().putLong("show_upgrade_vip", System.currentTimeMillis()).apply()
    }

    /**
     * Same rolling 24-hour window as needShowSimpleProduct, tracked in its own entry written by
     * upGradeShowUpGradeVip.
     */
    fun needShowUpGradeVip(): Boolean {
        val remindTime = userInfoStore.getLong("show_upgrade_vip", 0)
        return remindTime == 0L || System.currentTimeMillis() - remindTime > 24 * 60 * 60 * 1000

    }

    /**
     * The version string itself is the key, so each version gets its own flag, and isFirstRate
     * returns false for a version that was never stored.
     */
    fun setFirstRate(currentVersion: String, isRate: Boolean) {
        userInfoStore.edit().putBoolean(currentVersion, isRate).apply()
    }

    fun isFirstRate(currentVersion: String): Boolean {
        return userInfoStore.getBoolean(currentVersion, false)
    }

    /**
     * These notification and privacy flags default to false, and the setters here only ever store
     * true.
     */
    fun isShowNotificationDialog(): Boolean {
        return userInfoStore.getBoolean("KEY_HAS_SHOW_NOTIFICATION_DIALOG", false)
    }

    fun setShowNotificationDialog() {
        userInfoStore.edit().putBoolean("KEY_HAS_SHOW_NOTIFICATION_DIALOG", true).apply()
    }

    fun setRejectNotification() {
        userInfoStore.edit().putBoolean("KEY_REJECT_NOTIFICATION", true).apply()
    }

    fun isRejectNotification(): Boolean {
        return userInfoStore.getBoolean("KEY_REJECT_NOTIFICATION", false)
    }

    fun setAgreePrivacyPolicy() {
        userInfoStore.edit().putBoolean("KEY_HAS_AGREE_PRIVACY_POLICY", true).apply()
    }

    fun setAgreeDataCollectPolicy() {
        userInfoStore.edit().putBoolean("KEY_HAS_AGREE_DATA_COLLECT_POLICY", true).apply()
    }

    fun isAgreePrivacyPolicy(): Boolean {
        return userInfoStore.getBoolean("KEY_HAS_AGREE_PRIVACY_POLICY", false)
    }

    fun isAgreeDataCollectPolicy(): Boolean {
        return userInfoStore.getBoolean("KEY_HAS_AGREE_DATA_COLLECT_POLICY", false)
    }

    /**
     * Each create screen keeps a selected position under its own key, defaulting to 0. The
     * get...Key methods return the key names so callers can address the same entries.
     */
    fun getCreateModelKey(): String {
        return createModelKey
    }

    fun getCreateModelPosition(): Int {
        return userInfoStore.getInt(createModelKey, 0)
    }

    fun setCreateModelPosition(pos: Int) {
        userInfoStore.edit().putInt(createModelKey, pos).apply()
    }

    fun getCreateNewVideoModelKey(): String {
        return createNewVideoModelKey
    }

    fun setCreateNewVideoModelPosition(pos: Int) {
        userInfoStore.edit().putInt(createNewVideoModelKey, pos).apply()
    }

    fun getCreateUniversePixModelKey(): String {
        return createUniversePixModelKey
    }

    fun getCreateUniversePixModelPosition(): Int {
        return userInfoStore.getInt(createUniversePixModelKey, 0)
    }

    fun setCreateUniversePixModelPosition(pos: Int) {
        userInfoStore.edit().putInt(createUniversePixModelKey, pos).apply()
    }

    // 跳舞
    fun getCreateDanceModelKey(): String {
        return createDanceModelKey
    }

    /**
     * Stored as a Long with AppConfig.getDefaultDancePosition as the default, so the getter and
     * setter must both keep the Long type for this entry.
     */
    fun getCreateDanceModelPosition(): Long {
        return userInfoStore.getLong(createDanceModelKey, AppConfig.getDefaultDancePosition())
    }

    fun setCreateDanceModelPosition(pos: Long) {
        userInfoStore.edit().putLong(createDanceModelKey, pos).apply()
    }

    fun getCreateDanceDurationKey(): String {
        return createDanceDurationKey
    }

    fun getCreateDanceDurationPosition(): Int {
        return userInfoStore.getInt(createDanceDurationKey, 0)
    }

    fun setCreateDanceDurationPosition(pos: Int) {
        userInfoStore.edit().putInt(createDanceDurationKey, pos).apply()
    }

    fun getCreateKissModelKey(): String {
        return createKissModelKey
    }

    fun getCreateKissModelPosition(): Int {
        return userInfoStore.getInt(createKissModelKey, 0)
    }

    fun setCreateKissModelPosition(pos: Int) {
        userInfoStore.edit().putInt(createKissModelKey, pos).apply()
    }

    fun getCreateHugModelKey(): String {
        return createHugModelKey
    }

    fun getCreateHugModelPosition(): Int {
        return userInfoStore.getInt(createHugModelKey, 0)
    }

    fun setCreateHugModelPosition(pos: Int) {
        userInfoStore.edit().putInt(createHugModelKey, pos).apply()
    }

    // 是否是联网过来的
    fun isFromNet(): Boolean {
        // Compares the stored source id with the literal "14". The default "1" and the "" left by
        // dealLogout both give false.
        val source = userInfoStore.getString("source_id", "1")
        return "14" == (source ?: "")
    }

    /**
     * Returns -1 when no language id was ever stored.
     */
    fun getLanguageId(): Int {
        return userInfoStore.getInt("languageId", -1)
    }

    fun setLanguageId(id: Int) {
        userInfoStore.edit().putInt("languageId", id).apply()
    }

    /**
     * Held in memory only. setPermission sets it, clearPermission and dealLogout clear it, and
     * every bean from getUserInfo and getUserInfo2 carries a copy of the reference.
     */
    private var permission: UserInfoBean.Permission? = null

    /**
     * Stores license_id as the listener id and sku_id as the SKU id, builds the in-memory
     * permission and marks the unsuffixed VIP entry, so isVip turns true while logged in. The
     * per-product entries that mainIsVip reads are left alone.
     */
    fun setPermission(pb: PermissionBean) {
        val id = pb.license_id
        setListenerId(id)

        setSkuId(pb.sku_id)

        pb.let {
            val permissionId = it.id
            val skuId = it.sku_id
            // A bean status of "2" gives "6" whatever the renewal value. Otherwise
            // automatically_subscribe "1" gives "2", "0" or "2" give "3", and anything else gives
            // "6". Example: status "1" with automatically_subscribe "0" yields "3".
            val status = if (it.status == "2") {
                "6"
            } else {
                when (it.automatically_subscribe) {
                    "0" -> "3"
                    "1" -> "2"
                    "2" -> "3"
                    else -> "6"
                }
            }
            // The raw renewal value is kept beside the derived status.
            val renewStatus = it.automatically_subscribe

            permission = UserInfoBean.Permission(permissionId, it.failure_time, it.failure_time_text, it.pay_channel, it.buy_url, skuId, status, renewStatus)


            // Written for every bean passed in, independent of the derived status.
            userInfoStore.edit().putString("vip_type_of_product", VipType).apply()
        }
    }

    /**
     * The main-product permission, held in memory only and supplied from outside through
     * setMainPermission. dealLogout resets it to null.
     */
    private var mainPermission: UserInfoBean.Permission? = null

    fun setMainPermission(Permission: UserInfoBean.Permission?) {
        mainPermission = Permission
    }

    fun getMainPermission(): UserInfoBean.Permission? {
        return mainPermission
    }

    /**
     * Joins first and last name with one space, so with both unset the result is a single space
     * rather than an empty string.
     */
    fun getName(): String {
        return (userInfoStore.getString("first_name", "") ?: "") + " " + (userInfoStore.getString("last_name", "") ?: "")
    }

    private fun permissionIsAutoRenewOrPermanent(status: String): Boolean {
        return status == "1" || status == "2"
    }

    /**
     * Unlike dealLogout, this leaves the login flag, token and per-product entries in place.
     * mainIsVip and getUserInfo keep their answer while isVip turns false.
     */
    fun clearPermission() {
        userInfoStore.edit().putString("vip_type_of_product", "0").apply()
        permission = null
    }

    fun needShowVenom(): Boolean {
        return userInfoStore.getBoolean(needShowVemonKey, true)
    }

    fun getNeedShowVemonKey(): String {
        return needShowVemonKey
    }

    fun closeShowVenom() {
        userInfoStore.edit().putBoolean(needShowVemonKey, false).apply()
    }

    /**
     * The type is appended to needShowGuideKey, so each type has its own flag. Example: type "a"
     * reads the entry "needShowGuideKeya".
     */
    fun getNeedShowGuide(type: String): Boolean {
        return userInfoStore.getBoolean(needShowGuideKey + "$type", true)
    }

    fun closeNeedShowGuide(type: String) {
        userInfoStore.edit().putBoolean(needShowGuideKey + "$type", false).apply()
    }

    fun needShowDiscount(): Boolean {
        return userInfoStore.getBoolean(needShowDiscountKey, true)
    }

    fun closeShowDiscount() {
        userInfoStore.edit().putBoolean(needShowDiscountKey, false).apply()
    }

    /**
     * Millisecond time of the last setEnterTime call, or 0 if it was never called.
     */
    fun getEnterTime(): Long {
        return userInfoStore.getLong(discountPageKey, 0)
    }

    fun setEnterTime() {
        userInfoStore.edit().putLong(discountPageKey, System.currentTimeMillis()).apply()
    }

    /**
     * In memory only, so after a process restart maxTrial is back to 3 until this is called again.
     */
    fun setMaxTrial(max: Int) {
        maxTrial = max
    }

    /**
     * 每日最大额度
     */
    private var maxTrial = 3

    /**
     * Prefix for the per-day counters. TodayUtil.today() is appended, so each day reads a fresh
     * entry that starts at 0.
     */
    private val aiFunHasFreeCountKey: String = "aiFunHasFreeCountKey_"

    fun getMaxTrial(): Int {
        return maxTrial
    }

    /**
     * True while today's counter is below 3. Example: after three useAiFunFreeCount calls today
     * the count is 3 and this returns false. The next day reads a new entry and returns true
     * again.
     */
    fun aiFunHasFreeCount(): Boolean {
        val todayDate = TodayUtil.today()
        val todayTrial = userInfoStore.getInt(aiFunHasFreeCountKey + todayDate, 0)
        return todayTrial < 3
    }

    /**
     * VIP users do not consume the count. The counter is read, then written back plus one with
     * commit.
     */
    fun useAiFunFreeCount() {
        if (!isVip()) {
            val todayDate = TodayUtil.today()
            val todayTrial = userInfoStore.getInt(aiFunHasFreeCountKey + todayDate, 0)
            Log.d("UserManager", "useAiFunFreeCount: todayTrial + 1 = ${todayTrial + 1}")
            userInfoStore.edit().putInt(aiFunHasFreeCountKey + todayDate, todayTrial + 1).commit()
        }
    }

    private const val defaultMaxTrial = 3

    /**
     * Bumps both today's counter and the lifetime counter. Each one reads the current stored value
     * through its getter before writing one more.
     */
    fun updateAdCount() {
        val todayDate = TodayUtil.today()
        userInfoStore.edit().putInt("ad_count_today_$todayDate", (getTodayAdCount() + 1)).apply()

        userInfoStore.edit().putInt("ad_count_total", getTotalAdCount() + 1).apply()
    }

    /**
     * True only when both limits have room. Example with maxTrial 3 and totalMaxTrial 15: today 2
     * and total 14 gives true. One updateAdCount makes today 3 and total 15, so it returns false,
     * and it stays false on later days because the total never resets.
     */
    fun hsFreeCount(): Boolean {
        val todayDate = TodayUtil.today()
        val todayTrial = userInfoStore.getInt("ad_count_today_$todayDate", 0)
        val totalAdCount = getTotalAdCount()

        return todayTrial < maxTrial && totalAdCount < totalMaxTrial
    }

    fun closeShowGrade() {
        userInfoStore.edit().putBoolean(needShowGradeKey, false).apply()
    }

    /**
     * True only while the stored flag is unset and AppConfig.getGradeConfig is non-zero, so a zero
     * config hides the prompt without touching the stored flag.
     */
    fun needShowGrade(): Boolean {
        return userInfoStore.getBoolean(needShowGradeKey, true) && AppConfig.getGradeConfig() != 0L
    }

    fun getNeedShowGradeKey(): String {
        return needShowGradeKey
    }

    fun getTodayAdCount(): Int {
        val todayDate = TodayUtil.today()
        return userInfoStore.getInt("ad_count_today_$todayDate", 0)
    }

    /**
     * const vals are compile-time constants inlined where they are used, so reading
     * defaultTotalTrial before its declaration still yields 15. Like maxTrial, this limit lives in
     * memory only.
     */
    private var totalMaxTrial = defaultTotalTrial

    private const val defaultTotalTrial = 15

    fun getTotalAdCount(): Int {
        return userInfoStore.getInt("ad_count_total", 0)
    }

    fun setTotalMaxTrial(max: Int) {
        totalMaxTrial = max
    }

    fun getTotalMaxTrial(): Int {
        return totalMaxTrial
    }

    /**
     * Ad config 0 returns false. With 1, A/B type 1 returns false, type 2 needs both
     * getCurrentInTargetRegion and the stored needShowAD flag, and any other type falls through to
     * false. With 2, only the stored flag decides, and any other config gives false. Example:
     * config 1, type 2, a region match and an untouched flag give true.
     */
    fun showADDialog(): Boolean {
        if (AppConfig.getAdConfig() == 0L) return false
        if (AppConfig.getAdConfig() == 1L) {
            if (getABTestType() == 1) {
                return false
            }
            if (getABTestType() == 2) {
                if (getCurrentInTargetRegion() && this.getNeedShowAD()) {
                    return true
                }
            }
        }
        if (AppConfig.getAdConfig() == 2L) {
            return this.getNeedShowAD()
        }
        return false
    }

    fun closeNeedShowAD() {
        userInfoStore.edit().putBoolean(needShowADKey, false).apply()
    }

    fun getNeedShowAD(): Boolean {
        return userInfoStore.getBoolean(needShowADKey, true)
    }

    // 总次数用完后只展示一次升级会员弹窗
    fun needShowUpGradeVipByTotalUsed(): Boolean {
        // Checks and marks in one call. The first call that finds the total at or above
        // getTotalMaxTrial writes the shown flag and returns true, and every later call returns
        // false at the first check.
        val hasShow = userInfoStore.getBoolean("showed_total_trial_used", false)
        if (hasShow) return false

        val totalAdCount = userInfoStore.getInt("ad_count_total", 0)
        if (totalAdCount >= getTotalMaxTrial()) {
            setShowUpGradeVipByTotalUsed()
            return true
        }
        return false
    }

    fun setShowUpGradeVipByTotalUsed() {
        userInfoStore.edit().putBoolean("showed_total_trial_used", true).apply()
    }

    /**
     * 保存双轨测试结果
     */
    fun setABTestType(type: Int) {
        AppLogger.d(TAG, "update type = $type")
        userInfoStore.edit().putInt("ABTestType", type).apply()
    }

    /**
     * 获取双轨测试结果
     */
    fun getABTestType(): Int {
        return userInfoStore.getInt("ABTestType", 0)
    }

    /**
     * Only a stored new-user flag of 1 without VIP can pass. Send-coin config 0 gives false,
     * config 1 also requires a trial A/B type of 1, and any other non-zero value skips that check.
     * Both paths then need a match in the HighWorldSendTestRegions list and return KEY_SEND_COIN,
     * which stays true until closeSendCoin.
     */
    fun getSendCoin(): Boolean {
        // 是新用户 && 不是 vip
        if (getNewUserFlag() == 1 && !isVip()) {
            val sendCoinConfig = AppConfig.getSendCoinConfig()
            if (sendCoinConfig == 0L) return false
            return when (sendCoinConfig) {
                1L -> {
                    if (getTrialABTestType() != 1) {
                        false
                    } else {
                        if (!getTargetRegion(getHighWorldSendTestRegions())) {
                            false
                        } else {
                            userInfoStore.getBoolean(KEY_SEND_COIN, true)
                        }
                    }
                }
                else -> {
                    if (!getTargetRegion(getHighWorldSendTestRegions())) {
                        false
                    } else {
                        userInfoStore.getBoolean(KEY_SEND_COIN, true)
                    }
                }
            }
        }
        return false
    }

    /**
     * Referenced above its declaration, which works because const vals are inlined at compile
     * time.
     */
    private const val KEY_SEND_COIN: String = "KEY_SEND_COIN"

    /**
     * Written with commit, so getSendCoin returns false from then on.
     */
    fun closeSendCoin() {
        userInfoStore.edit().putBoolean(KEY_SEND_COIN, false).commit()
    }

    fun setClaimSendCoin() {
        userInfoStore.edit().putBoolean("points_pop_claim_purchase", true).apply()
    }

    fun getClaimSendCoin(): Boolean {
        return userInfoStore.getBoolean("points_pop_claim_purchase", false)
    }

    /**
     * Holds JSON text of the form {"regions":[{"code":...}]}, which getTargetRegion parses. An
     * empty string means no region matches.
     */
    fun getHighWorldSendTestRegions(): String {
        return userInfoStore.getString("HighWorldSendTestRegions", "") ?: ""
    }

    fun setHighWorldSendTestRegions(json: String) {
        userInfoStore.edit().putString("HighWorldSendTestRegions", json).apply()
    }

    /**
     * Defaults to false, unlike the report flags below, which stay true until closed.
     */
    fun getNeedABTest(): Boolean {
        return userInfoStore.getBoolean("NeedABTest", false)
    }

    fun setNeedABTest(flag: Boolean) {
        userInfoStore.edit().putBoolean("NeedABTest", flag).apply()
    }

    fun closeNeedReportFirstCreate() {
        userInfoStore.edit().putBoolean(NeedReportABFirstCreateKey, false).apply()
    }

    fun getNeedReportFirstCreate(): Boolean {
        return userInfoStore.getBoolean(NeedReportABFirstCreateKey, true)
    }

    fun closeNeedReportABTest() {
        userInfoStore.edit().putBoolean(NeedReportABTestKey, false).apply()
    }

    fun getNeedReportABTest(): Boolean {
        return userInfoStore.getBoolean(NeedReportABTestKey, true)
    }

    fun closeNeedReportSKUUser() {
        userInfoStore.edit().putBoolean(NeedReportSKUUserKey, false).apply()
    }

    fun getNeedReportSKUUser(): Boolean {
        return userInfoStore.getBoolean(NeedReportSKUUserKey, true)
    }


    fun closeNeedReportUserProfile() {
        userInfoStore.edit().putBoolean(NeedReportUserProfile, false).apply()
    }

    fun getNeedReportUserProfile(): Boolean {
        return userInfoStore.getBoolean(NeedReportUserProfile, true)
    }

    fun closeNeedShowLowTrialDialog() {
        userInfoStore.edit().putBoolean(NeedShowTrialDialogKey, false).apply()
    }

    fun closeNeedShowHighTrialDialog() {
        userInfoStore.edit().putBoolean(NeedShowTrialDialogKey, false).apply()
    }

    /**
     * Trial config 0 gives false. Config 1 needs getCurrentInTargetRegion and A/B type 2, while
     * config 2 needs only the region match. In both cases the stored NeedShowTrialDialogKey flag,
     * true until closed, gives the answer, and any other config gives false.
     */
    fun getNeedShowLowTrialDialog(): Boolean {
        AppLogger.d(TAG, "TrialConfig = ${AppConfig.getTrialConfig()}")
        return when (AppConfig.getTrialConfig()) {
            0L -> false
            1L -> {
                if (getCurrentInTargetRegion()) {
                    if (getABTestType() == 2) {
                        userInfoStore.getBoolean(NeedShowTrialDialogKey, true)
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            2L -> {
                if (getCurrentInTargetRegion()) {
                    userInfoStore.getBoolean(NeedShowTrialDialogKey, true)
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    /**
     * Takes any caller-chosen key with a default of true. The names from the get...Key methods
     * work here and share their entries.
     */
    fun getNeedFunctionConfirm(key: String): Boolean {
        return userInfoStore.getBoolean(key, true)
    }

    fun setNeedFunctionConfirm(key: String, value: Boolean) {
        AppLogger.d(TAG, "key = $key,value = $value")
        userInfoStore.edit().putBoolean(key, value).apply()
    }

    fun setMainEmail(email: String) {
        userInfoStore.edit().putString("mainEmail", email).apply()
    }

    fun getMainEmail(): String {
        return userInfoStore.getString("mainEmail", "") ?: ""
    }

    /**
     * Each of these slots holds JSON text with a "skus" array whose objects carry an "id".
     * parseSkus turns that text into id lists for getCurrentLoadSkuList, and the setters write
     * with commit.
     */
    fun getSkuOne(): String {
        return userInfoStore.getString("SkuOne", "") ?: ""
    }

    fun setSkuOne(json: String) {
        userInfoStore.edit().putString("SkuOne", json).commit()
    }

    fun getSkuTwo(): String {
        return userInfoStore.getString("SkuTwo", "") ?: ""
    }

    fun setSkuTwo(json: String) {
        userInfoStore.edit().putString("SkuTwo", json).commit()
    }

    fun getSkuThree(): String {
        return userInfoStore.getString("SkuThree", "") ?: ""
    }

    fun setSkuThree(json: String) {
        userInfoStore.edit().putString("SkuThree", json).commit()
    }

    fun getSkuFour(): String {
        return userInfoStore.getString("SkuFour", "") ?: ""
    }

    fun setSkuFour(json: String) {
        userInfoStore.edit().putString("SkuFour", json).commit()
    }

    fun getSkuDiscount(): String {
        return userInfoStore.getString("SkuDiscount", "") ?: ""
    }

    fun setSkuDiscount(json: String) {
        userInfoStore.edit().putString("SkuDiscount", json).commit()
    }

    /**
     * Entries are named "SkuInfo_" plus the key, for example "SkuInfo_highAreaAKey". An unset
     * entry returns "", which getNewSkuList replaces with a SkuConfig default.
     */
    fun getSkuInfo(key: String): String {
        val skuStr = userInfoStore.getString("SkuInfo_" + key, "")
        AppLogger.d(TAG, "storeSkuStr = $skuStr")
        return skuStr ?: ""
    }

    fun setSkuInfo(key: String, value: String) {
        userInfoStore.edit().putString("SkuInfo_" + key, value).commit()
    }

    /**
     * Parses the text into MySkuData with fastjson. Any exception is printed and turned into null,
     * so getNewSkuList can return null when the chosen text does not parse.
     */
    private fun getMySkus(skuInfo: String): MySkuData? {
        try {
            AppLogger.d(TAG, "skuInfo = $skuInfo")
            val mySkuData = JSON.parseObject(skuInfo, MySkuData::class.java)
            AppLogger.d(TAG, "mySkuData = $mySkuData")
            return mySkuData
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns an empty list for empty text. Nothing is caught here, unlike in getMySkus, so
     * malformed JSON or a missing "skus" array ends in an exception at the caller. Array entries
     * that are not objects are skipped.
     */
    private fun parseSkus(skuStr: String): MutableList<String> {
        val skuList = ArrayList<String>()
        if (skuStr.isEmpty()) return skuList
        val skuInfos = JSON.parseObject(skuStr)
        val skus = skuInfos.getJSONArray("skus")
        skus.forEach { sku ->
            AppLogger.d(TAG, "parseSkus: sku = $sku")
            if (sku !is JSONObject) return@forEach
            val id = sku.getString("id")
            skuList.add(id)
        }
        return skuList
    }

    /**
     * Same shape as parseSkus but reads the discount slot, copying id, initial_price, name and
     * normal_price into a DiscountSkuBean for each object entry.
     */
    fun parseDiscountSKus(): MutableList<DiscountSkuBean> {
        val skuStr = getSkuDiscount()
        val skuList = ArrayList<DiscountSkuBean>()
        if (skuStr.isEmpty()) return skuList
        val skuInfos = JSON.parseObject(skuStr)
        val skus = skuInfos.getJSONArray("skus")
        skus.forEach { sku ->
            AppLogger.d(TAG, "parseSkus: sku = $sku")
            if (sku !is JSONObject) return@forEach
            val discountSkuBean = DiscountSkuBean()
            discountSkuBean.id = sku.getString("id")
            discountSkuBean.initial_price = sku.getString("initial_price")
            discountSkuBean.name = sku.getString("name")
            discountSkuBean.normal_price = sku.getString("normal_price")
            skuList.add(discountSkuBean)
        }
        return skuList
    }

    /**
     * Loads four SKU sets, each from its stored entry or the matching SkuConfig default, and
     * returns one of them. Inside the target regions it picks lowA or lowB, and outside them highA
     * or highB.
     */
    fun getNewSkuList(): MySkuData? {
        var storeSkuStrHighA = getSkuInfo("highAreaAKey")
        if (storeSkuStrHighA.isEmpty()) {
            storeSkuStrHighA = SkuConfig.skuListV1
        }
        var highA = getMySkus(storeSkuStrHighA)

        var storeSkuStrHighB = getSkuInfo("highAreaBKey")
        if (storeSkuStrHighB.isEmpty()) {
            storeSkuStrHighB = SkuConfig.skuListV2
        }
        var highB = getMySkus(storeSkuStrHighB)

        var storeSkuStrLowA = getSkuInfo("lowAreaAKey")
        if (storeSkuStrLowA.isEmpty()) {
            storeSkuStrLowA = SkuConfig.skuListV3
        }
        var lowA = getMySkus(storeSkuStrLowA)

        var storeSkuStrLowB = getSkuInfo("lowAreaBKey")
        if (storeSkuStrLowB.isEmpty()) {
            storeSkuStrLowB = SkuConfig.skuListV4
        }
        var lowB = getMySkus(storeSkuStrLowB)

        // 加载 A 还是 B 轨测试
        val abTestType = getABTestType()

        AppLogger.d(TAG, "highA = $highA")
        AppLogger.d(TAG, "highB = $highB")
        AppLogger.d(TAG, "lowA = $lowA")
        AppLogger.d(TAG, "lowB = $lowB")

        if (getCurrentInTargetRegion()) {
            // 是三世界国家
            AppLogger.d(TAG, "Constant.LowConversionAreaPriceConfig = ${AppConfig.getLowConversionAreaPriceConfig()}")
            // Example inside the regions: price config 1 with A/B type 2 returns lowB, and with
            // type 1 it returns lowA. Config 2 returns lowB whatever the type, and any other
            // config keeps lowA.
            when (AppConfig.getLowConversionAreaPriceConfig()) {
                1L -> {
                    lowA = if (abTestType == 2) {
                        lowB
                    } else {
                        lowA
                    }
                }
                2L -> {
                    lowA = lowB
                }
            }
        } else {
            // 不是三世界
            AppLogger.d(TAG, "getNewSkuList: 不在第三世界国家列表,Constant.HighConversionABTest = ${AppConfig.getHighConversionABTest()}")
            // Outside the regions the buy A/B config decides. Config 1 swaps in highB only for A/B
            // type 2 together with a HighWorldBuyTestRegions match, config 2 swaps on a region
            // match alone, and 0 or any other value keeps highA.
            val config = AppConfig.getHighConversionBuyABTest()
            if (config == 0L) {

            } else if (config == 1L) {
                if (abTestType == 2 && getTargetRegion(getHighWorldBuyTestRegions())) {
                    highA = highB
                }
            } else if (config == 2L) {
                if (getTargetRegion(getHighWorldBuyTestRegions())) {
                    highA = highB
                }
            }
            AppLogger.d(TAG, "getNewSkuList 加载的sku 是 $highA")
            // Copies the high choice into lowA, the one variable returned, so both branches end at
            // the same return.
            lowA = highA
        }
        return lowA
    }

    /**
     * Makes the same kind of choice as getNewSkuList, but over the SkuOne to SkuFour id lists and
     * with AppConfig.getHighConversionABTest. Inside the target regions the result is list two or
     * three, and outside it is list one or four. All four slots are parsed up front, so malformed
     * text in any slot throws even when that slot is not chosen.
     */
    fun getCurrentLoadSkuList(): MutableList<String> {
        var skuListOne = parseSkus(getSkuOne())
        var skuListTwo = parseSkus(getSkuTwo())
        var skuListThree = parseSkus(getSkuThree())
        var skuListFour = parseSkus(getSkuFour())


        val abTestType = getABTestType()

        AppLogger.d(TAG, "skuOne = $skuListOne")
        AppLogger.d(TAG, "skuTwo = $skuListTwo")
        AppLogger.d(TAG, "skuThree = $skuListThree")
        AppLogger.d(TAG, "skuFour = $skuListFour")

        if (getCurrentInTargetRegion()) {
            AppLogger.d(TAG, "getCurrentLoadSkuList: 处于第三世界国家列表,$skuListTwo")
            AppLogger.d(TAG, "Constant.LowConversionAreaPriceConfig = ${AppConfig.getLowConversionAreaPriceConfig()}")
            // Example: config 1 with A/B type 2 returns list three, and with type 1 it returns
            // list two. Config 2 returns list three.
            when (AppConfig.getLowConversionAreaPriceConfig()) {
                1L -> {
                    skuListTwo = if (abTestType == 2) {
                        skuListThree
                    } else {
                        skuListTwo
                    }
                }
                2L -> {
                    skuListTwo = skuListThree
                }
            }
        } else {
            // 不是三世界
            AppLogger.d(TAG, "getCurrentLoadSkuList: 不在第三世界国家列表,Constant.HighConversionABTest = ${AppConfig.getHighConversionABTest()}")
            // Unlike getNewSkuList, this branch checks no buy region list. Config 1 picks list
            // four for A/B type 2, and config 2 always picks it.
            val config = AppConfig.getHighConversionABTest()
            if (config == 0L) {

            } else if (config == 1L) {
                if (abTestType == 2) {
                    skuListOne = skuListFour
                }
            } else if (config == 2L) {
                skuListOne = skuListFour
            }
            AppLogger.d(TAG, "加载的sku 是 $skuListOne")
            skuListTwo = skuListOne
        }
        return skuListTwo
    }

    /**
     * 保存试用双轨测试结果
     */
    fun setTrialABTestType(type: Int) {
        AppLogger.d(TAG, "updateTrial type = $type")
        userInfoStore.edit().putInt("TrialABTestType", type).apply()
    }

    /**
     * 获取试用双轨测试结果
     */
    fun getTrialABTestType(): Int {
        // Defaults to 0. The config 1 path of getSendCoin needs this to be 1.
        return userInfoStore.getInt("TrialABTestType", 0)
    }

    fun getHighWorldBuyTestRegions(): String {
        return userInfoStore.getString("HighWorldBuyTestRegions", "") ?: ""
    }

    fun setHighWorldBuyTestRegions(json: String) {
        userInfoStore.edit().putString("HighWorldBuyTestRegions", json).apply()
    }

    fun getThirdWorldRegions(): String {
        return userInfoStore.getString("ThirdWorldRegions", "") ?: ""
    }

    fun setThirdWorldRegions(json: String) {
        userInfoStore.edit().putString("ThirdWorldRegions", json).apply()
    }

    fun getTrialThirdWorldRegions(): String {
        return userInfoStore.getString("TrialThirdWorldRegionsNewKey", "") ?: ""
    }

    fun setTrialThirdWorldRegions(json: String) {
        userInfoStore.edit().putString("TrialThirdWorldRegionsNewKey", json).apply()
    }

    /**
     * Null is ignored and keeps the previous code. While nothing is stored, every region check
     * below returns false.
     */
    fun setLocalIPCode(code: String?) {
        if (code == null) return
        userInfoStore.edit().putString("setLocalIPCode", code).apply()
    }

    fun getLocalIPCode(): String {
        return userInfoStore.getString("setLocalIPCode", "") ?: ""
    }

    /**
     * Matches the stored local IP code against the ThirdWorldRegions list. It returns false for an
     * empty list or an empty code. Malformed JSON or a missing "regions" array throws, since
     * nothing is caught. Example: the list {"regions":[{"code":"AA"},{"code":"BB"}]} with the code
     * "BB" gives true.
     */
    fun getCurrentInTargetRegion(): Boolean {
        val thirdWorldRegions = getThirdWorldRegions()
        if (thirdWorldRegions.isEmpty()) return false
        val regionsInfo = JSON.parseObject(thirdWorldRegions)
        val regions = regionsInfo.getJSONArray("regions")

        val size = regions.size

        AppLogger.d(TAG, "regions = $regions,size = $size")

        val localIPCode = getLocalIPCode()

        if (localIPCode.isEmpty()) return false

        var flag = false

        for (region in regions) {
            // Entries that are not objects, or that have no code, are skipped instead of failing
            // the whole check. The loop stops at the first match.
            val code = (region as? JSONObject)?.getString("code") ?: continue
            AppLogger.d(TAG, "region = $region,code = $localIPCode")
            if (StringUtils.isEqual(code, localIPCode, true)) {
                flag = true
                break
            }
        }

        AppLogger.d(TAG, "getCurrentInTargetRegion: flag = $flag")


        return flag
    }

    /**
     * Same matching as getCurrentInTargetRegion, but against the trial region list stored under
     * TrialThirdWorldRegionsNewKey.
     */
    fun getTrailCurrentInTargetRegion(): Boolean {
        val thirdWorldRegions = getTrialThirdWorldRegions()
        if (thirdWorldRegions.isEmpty()) return false
        val regionsInfo = JSON.parseObject(thirdWorldRegions)
        val regions = regionsInfo.getJSONArray("regions")

        val size = regions.size

        AppLogger.d(TAG, "Trail regions = $regions,size = $size")

        val localIPCode = getLocalIPCode()

        if (localIPCode.isEmpty()) return false

        var flag = false

        for (region in regions) {
            val code = (region as? JSONObject)?.getString("code") ?: continue
            AppLogger.d(TAG, "Trail region = $region,code = $localIPCode")
            if (StringUtils.isEqual(code, localIPCode, true)) {
                flag = true
                break
            }
        }

        AppLogger.d(TAG, "getTrailCurrentInTargetRegion: flag = $flag")


        return flag
    }

    /**
     * General form of the two checks above, taking the region JSON as an argument. getSendCoin
     * passes the send-test list, and getNewSkuList and is420HighVerB pass the buy-test list.
     */
    fun getTargetRegion(str: String): Boolean {
        if (str.isEmpty()) return false
        val regionsInfo = JSON.parseObject(str)
        val regions = regionsInfo.getJSONArray("regions")

        val size = regions.size

        AppLogger.d(TAG, "Trail regions = $regions,size = $size")

        val localIPCode = getLocalIPCode()

        if (localIPCode.isEmpty()) return false

        var flag = false

        for (region in regions) {
            val code = (region as? JSONObject)?.getString("code") ?: continue
            AppLogger.d(TAG, "Trail region = $region,code = $localIPCode")
            if (StringUtils.isEqual(code, localIPCode, true)) {
                flag = true
                break
            }
        }

        AppLogger.d(TAG, "getTrailCurrentInTargetRegion: flag = $flag")

        return flag
    }

    /**
     * Config 0 gives false, 1 needs A/B type 2 and a HighWorldBuyTestRegions match, and 2 needs
     * only the region match. These are the same conditions as the highB swap in getNewSkuList,
     * without that method's check of the target region.
     */
    fun is420HighVerB(): Boolean {
        return when (AppConfig.getHighConversionBuyABTest()) {
            0L -> false
            1L -> {
                val abTestType = getABTestType()
                val targetRegion = getTargetRegion(getHighWorldBuyTestRegions())
                abTestType == 2 && targetRegion
            }
            2L -> {
                getTargetRegion(getHighWorldBuyTestRegions())
            }
            else -> false
        }
    }

    /**
     * Each needShow method for a feature guide defaults to true until its close method stores
     * false. Each get...Key returns the key, so setNeedFunctionConfirm can write the same entry.
     */
    fun closeShowSquishIt() {
        userInfoStore.edit().putBoolean(needShowSquishItKey, false).apply()
    }

    fun needShowSquishIt(): Boolean {
        return userInfoStore.getBoolean(needShowSquishItKey, true)
    }

    fun getNeedShowSquishItKey(): String {
        return needShowSquishItKey
    }

    fun closeShowColorfulVenom() {
        userInfoStore.edit().putBoolean(needShowColorfulVenomKey, false).apply()
    }

    fun needShowColorfulVenom(): Boolean {
        return userInfoStore.getBoolean(needShowColorfulVenomKey, true)
    }

    fun getNeedShowColorfulVenomKey(): String {
        return needShowColorfulVenomKey
    }

    fun closeShowVideo2Video() {
        userInfoStore.edit().putBoolean(needShowVideo2VideoKey, false).apply()
    }

    fun needShowVideo2Video(): Boolean {
        return userInfoStore.getBoolean(needShowVideo2VideoKey, true)
    }

    fun getNeedShowVideo2VideoKey(): String {
        return needShowVideo2VideoKey
    }

    fun closeShowVideoExtend() {
        userInfoStore.edit().putBoolean(needShowVideoExtendKey, false).apply()
    }

    fun needShowVideoExtend(): Boolean {
        return userInfoStore.getBoolean(needShowVideoExtendKey, true)
    }

    fun getNeedShowVideoExtendKey(): String {
        return needShowVideoExtendKey
    }

    fun closeShowMergeFace() {
        userInfoStore.edit().putBoolean(needShowMergeFaceKey, false).apply()
    }

    fun needShowMergeFace(): Boolean {
        return userInfoStore.getBoolean(needShowMergeFaceKey, true)
    }

    fun getNeedShowMergeFaceKey(): String {
        return needShowMergeFaceKey
    }

    fun closeShowUploadAudioGuide() {
        userInfoStore.edit().putBoolean(needShowUploadAudioKey, false).apply()
    }

    fun needShowUploadAudioGuide(): Boolean {
        return userInfoStore.getBoolean(needShowUploadAudioKey, true)
    }

    fun getNeedShowUploadAudioKey(): String {
        return needShowUploadAudioKey
    }

    fun closeShowLipSyncGuide() {
        userInfoStore.edit().putBoolean(needShowLipSyncTemplateKey, false).apply()
    }

    fun needShowLipSyncGuide(): Boolean {
        return userInfoStore.getBoolean(needShowLipSyncTemplateKey, true)
    }

    fun getNeedShowLipSyncTemplateKey(): String {
        return needShowLipSyncTemplateKey
    }

    fun closeShowUploadVideo() {
        userInfoStore.edit().putBoolean(needShowUploadVideoKey, false).apply()
    }

    fun needShowUploadVideo(): Boolean {
        return userInfoStore.getBoolean(needShowUploadVideoKey, true)
    }

    fun getNeedShowUploadVideoKey(): String {
        return needShowUploadVideoKey
    }

    fun closeShowOOTD() {
        userInfoStore.edit().putBoolean(needShowOOTDKey, false).apply()
    }

    fun needShowOOTD(): Boolean {
        return userInfoStore.getBoolean(needShowOOTDKey, true)
    }

    fun getNeedShowOOTDKey(): String {
        return needShowOOTDKey
    }

    fun closeShowCreateHug() {
        userInfoStore.edit().putBoolean(needShowCreateHugKey, false).apply()
    }

    fun needShowCreateHug(): Boolean {
        return userInfoStore.getBoolean(needShowCreateHugKey, true)
    }

    fun getNeedShowCreateHugKey(): String {
        return needShowCreateHugKey
    }

    fun closeShowCreateKiss() {
        userInfoStore.edit().putBoolean(needShowCreateKissKey, false).apply()
    }

    fun needShowCreateKiss(): Boolean {
        return userInfoStore.getBoolean(needShowCreateKissKey, true)
    }

    fun getNeedShowCreateKissKey(): String {
        return needShowCreateKissKey
    }

    fun closeShowCreateFight() {
        userInfoStore.edit().putBoolean(needShowCreateFightKey, false).apply()
    }

    fun needShowCreateFight(): Boolean {
        return userInfoStore.getBoolean(needShowCreateFightKey, true)
    }

    fun getNeedShowCreateFightKey(): String {
        return needShowCreateFightKey
    }

    /**
     * Read-and-clear: the first call returns true and stores false at once, and every later call
     * returns false.
     */
    fun needShowPhotoIntoVideo(): Boolean {
        val flag = userInfoStore.getBoolean("photo_into_video_guide", true)
        if (flag) {
            userInfoStore.edit().putBoolean("photo_into_video_guide", false).apply()
        }
        return flag
    }

    /**
     * Stays true until closeNeedInitPrompt stores false.
     */
    fun closeNeedInitPrompt() {
        userInfoStore.edit().putBoolean(NeedInitPromptKey, false).apply()
    }

    fun getNeedInitPrompt(): Boolean {
        return userInfoStore.getBoolean(NeedInitPromptKey, true)
    }

    fun closeShowTranslateTip() {
        userInfoStore.edit().putBoolean(NeedShowTranslateTip, false).apply()
    }

    fun getShowTranslateTip(): Boolean {
        return userInfoStore.getBoolean(NeedShowTranslateTip, true)
    }

    fun getNeedShowCreatePhotoGuide(): Boolean {
        return userInfoStore.getBoolean(NeedShowCreatePhotoGuide, true)
    }

    /**
     * Written with commit, unlike most close methods here.
     */
    fun closeNeedShowCreatePhotoGuide() {
        userInfoStore.edit().putBoolean(NeedShowCreatePhotoGuide, false).commit()
    }

    fun getNeedShowDataCollectDialog(): Boolean {
        return userInfoStore.getBoolean(needShowADDataCollectDialogKey, true)
    }

    fun closeNeedShowDataCollectDialog() {
        userInfoStore.edit().putBoolean(needShowADDataCollectDialogKey, false).apply()
    }

    // 第一次调用返回 true，之后返回 false
    fun isHolidayFirstOpen(name: String): Boolean {
        // The name itself is the key, so each distinct name gets its own one-shot flag. A name
        // equal to another key in this store would read and clear that entry.
        val hasOpen = userInfoStore.getBoolean(name, true)
        if (hasOpen) {
            userInfoStore.edit().putBoolean(name, false).apply()
        }
        AppLogger.d(TAG, "isHolidayFirstOpen 的 isOpen = $hasOpen")
        return hasOpen
    }

    /**
     * Defaults to false. The isMuted property wraps this pair.
     */
    fun isMuted(): Boolean {
        return userInfoStore.getBoolean(isMutedKey, false)
    }

    fun setMuted(isMuted: Boolean) {
        userInfoStore.edit().putBoolean(isMutedKey, isMuted).apply()
    }

    // ---- The state that callers read and write as properties, over the getters and setters above ----

    @get:JvmName("loginValue") @set:JvmName("loginValue")
    var login: Boolean
        get() = isLogin()
        set(value) = setLogin(value)

    /**
     * The JvmName on each accessor keeps a property from getting the same JVM signature as a
     * function above: a property isLogin would otherwise compile to isLogin(), exactly like the
     * function. Each property re-reads the store on every access, and none caches a value.
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean get() = isLogin()

    @get:JvmName("isVipValue")
    val isVip: Boolean get() = isVip()

    @get:JvmName("isFirstOpenValue")
    val isFirstOpen: Boolean get() = isFirstOpen()

    @get:JvmName("isRejectNotificationValue")
    val isRejectNotification: Boolean get() = isRejectNotification()

    @get:JvmName("isMutedValue") @set:JvmName("isMutedValue")
    var isMuted: Boolean
        get() = isMuted()
        set(value) = setMuted(value)

    @get:JvmName("emailValue") @set:JvmName("emailValue")
    var email: String
        get() = getEmail()
        set(value) = setEmail(value)

    @get:JvmName("passwordValue") @set:JvmName("passwordValue")
    var password: String
        get() = getPassword()
        set(value) = setPassword(value)

    @get:JvmName("tokenValue") @set:JvmName("tokenValue")
    var token: String
        get() = getToken()
        set(value) = setToken(value)

    @get:JvmName("accountUrlValue") @set:JvmName("accountUrlValue")
    var accountUrl: String
        get() = getAccountUrl()
        set(value) = setAccountUrl(value)

    @get:JvmName("memberIdValue") @set:JvmName("memberIdValue")
    var memberId: String
        get() = getMemberId()
        set(value) = setMemberId(value)

    /**
     * Nullable to match setSource. Assigning null does nothing, and reading gives "1" when unset.
     */
    @get:JvmName("sourceValue") @set:JvmName("sourceValue")
    var source: String?
        get() = getSource()
        set(value) = setSource(value)

    @get:JvmName("localIPCodeValue") @set:JvmName("localIPCodeValue")
    var localIPCode: String
        get() = getLocalIPCode()
        set(value) = setLocalIPCode(value)

    /**
     * aBTestType and abTestType read the same entry, and only the first can be assigned.
     */
    @get:JvmName("aBTestTypeValue") @set:JvmName("aBTestTypeValue")
    var aBTestType: Int
        get() = getABTestType()
        set(value) = setABTestType(value)

    @get:JvmName("abTestTypeValue")
    val abTestType: Int get() = getABTestType()

    @get:JvmName("trialABTestTypeValue") @set:JvmName("trialABTestTypeValue")
    var trialABTestType: Int
        get() = getTrialABTestType()
        set(value) = setTrialABTestType(value)

    /**
     * Assigning goes through setUserInfo with the default pid, so it saves the profile. Reading
     * returns the normalized type from getUserInfo, so an assigned type other than "2" reads back
     * as "1".
     */
    @get:JvmName("userInfoValue") @set:JvmName("userInfoValue")
    var userInfo: UserInfoBean
        get() = getUserInfo()
        set(value) = setUserInfo(value)

    @get:JvmName("userInfo2Value")
    val userInfo2: UserInfoBean get() = getUserInfo2()

    /**
     * Reading can write: the first access on a fresh install creates and stores the uuid and
     * install time.
     */
    @get:JvmName("publicInfoValue")
    val publicInfo: PublicInfo get() = getPublicInfo()

    @get:JvmName("thirdLoginInfoValue")
    val thirdLoginInfo: ThirdLoginBean get() = getThirdLoginInfo()

    @get:JvmName("mainEmailValue")
    val mainEmail: String get() = getMainEmail()

    @get:JvmName("nameValue")
    val name: String get() = getName()

    @get:JvmName("genderValue")
    val gender: Int get() = getGender()

    @get:JvmName("enterTimeValue")
    val enterTime: Long get() = getEnterTime()

    @get:JvmName("buySkuValue")
    val buySku: Boolean get() = getBuySku()

    @get:JvmName("claimSendCoinValue")
    val claimSendCoin: Boolean get() = getClaimSendCoin()

    @get:JvmName("todayAdCountValue")
    val todayAdCount: Int get() = getTodayAdCount()

    @get:JvmName("currentInTargetRegionValue")
    val currentInTargetRegion: Boolean get() = getCurrentInTargetRegion()

    /**
     * Every read re-parses all four SKU slots and can throw on malformed stored JSON.
     */
    @get:JvmName("currentLoadSkuListValue")
    val currentLoadSkuList: MutableList<String> get() = getCurrentLoadSkuList()

    @get:JvmName("highWorldBuyTestRegionsValue")
    val highWorldBuyTestRegions: String get() = getHighWorldBuyTestRegions()

    @get:JvmName("needInitPromptValue")
    val needInitPrompt: Boolean get() = getNeedInitPrompt()

    @get:JvmName("needReportABTestValue")
    val needReportABTest: Boolean get() = getNeedReportABTest()

    @get:JvmName("needReportSKUUserValue")
    val needReportSKUUser: Boolean get() = getNeedReportSKUUser()

    @get:JvmName("needShowDataCollectDialogValue")
    val needShowDataCollectDialog: Boolean get() = getNeedShowDataCollectDialog()

    @get:JvmName("needShowLowTrialDialogValue")
    val needShowLowTrialDialog: Boolean get() = getNeedShowLowTrialDialog()

    @get:JvmName("showTranslateTipValue")
    val showTranslateTip: Boolean get() = getShowTranslateTip()

    /** One more rewarded ad watched today (the name the photo screens use). */
    fun updateTodayAdCount() = updateAdCount()

    /** Reads the coin balance from the server into coinRF and coinMLD. */
    suspend fun refreshCoin() {
        // The callback skips a null result, widens total_integral to Long and passes it to
        // updateCoin, so a positive balance that arrives after logout is dropped. As a suspend
        // function it must be called from a coroutine.
        Api.with(DreamVidApi::class.java).getAccountInfo().successFun { info ->
            info?.let { updateCoin(it.total_integral.toLong()) }
        }
    }
}
