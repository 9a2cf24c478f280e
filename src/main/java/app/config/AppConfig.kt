package app.config

import app.net2.NetConfig
import com.ellerix.main.dv.bean.StsBean

/**
 * The app's run-time settings, written from its callers: the install source and language that
 * TrackUtil and App set, the web page addresses built from them, the remote-config values that
 * app.util3.AppConfig.loadConfig stores, the coin prices that PriceConfigApplier updates from the
 * server (each with its default), and the current OSS credentials.
 * Callers read one value under several names (the install source as abTestKey, channel or
 * fromSite); each such getter below returns the value that its callers' requests and URLs take.
 */
object AppConfig {

    val instance: AppConfig get() = this

    // ---- install source, language, device ----

    /** utm_source of the install ("" until TrackUtil reads it; callers then send google-play). */
    private var fromSite = ""

    /** Language code for requests and web pages; "EN" until TrackUtil or App sets one. */
    private var language = "EN"

    private var utmCampaign = ""

    fun setSourceValue(value: String) {
        fromSite = value
    }

    fun setRegionCodeValue(value: String) {
        language = value
    }

    fun setUtmCampaign(value: String) {
        utmCampaign = value
    }

    @get:JvmName("abTestKeyValue")
    val abTestKey: String get() = fromSite

    fun getAbTestKey(): String = fromSite

    @get:JvmName("channelValue")
    val channel: String get() = fromSite

    fun getChannel(): String = fromSite

    fun getChannelId(): String = fromSite

    fun getFromSite(): String = fromSite

    fun getAppSecret(): String = fromSite

    fun getSecretKey(): String = fromSite

    fun getAppKey(): String = language

    /** The device fingerprint the account requests send (NetConfig keeps it). */
    val deviceId: String get() = NetConfig.getDeviceId()

    fun getAppId(): String = NetConfig.getDeviceId()

    fun getChannelCode(): String = NetConfig.getDeviceId()

    const val umengAppKey = "placeholder-umeng-key"

    // ---- web pages ----

    private const val webHost = "https://www.vendor.example/"
    const val eulaHost = webHost + "eula/"
    const val autoRenewalHost = webHost + "auto-renewal/"
    const val autoRenewHost = autoRenewalHost

    /** The query every web page of the app gets: the user's language. */
    fun webUrlSuffix(): String = "?lang=" + language.lowercase()

    @get:JvmName("urlSuffixValue")
    val urlSuffix: String get() = webUrlSuffix()

    val legalPath: String get() = webUrlSuffix()

    fun getUrlSuffix(): String = webUrlSuffix()

    fun getLanguageSuffix(): String = webUrlSuffix()

    fun getLoginSuffix(): String = webUrlSuffix()

    fun getAgreementPath(): String = "user-agreement/" + webUrlSuffix()

    fun getBaseUrl(): String = webHost

    fun getEulaUrlBase(): String = eulaHost

    fun getAutoRenewalUrlBase(): String = autoRenewalHost

    fun getDefaultAccountUrl(): String = "https://account.vendor.example/"

    // ---- third-party sign-in ----

    private const val google = "google"
    private const val facebook = "facebook"

    @get:JvmName("googleProviderKeyValue")
    val googleProviderKey: String get() = google

    @get:JvmName("facebookProviderKeyValue")
    val facebookProviderKey: String get() = facebook

    fun getGoogleProviderKey(): String = google

    fun getGoogleProvider(): String = google

    fun getFacebookProviderKey(): String = facebook

    fun getOtherProvider(): String = facebook

    /** The app signs in through Google only. */
    fun getLoginType(): String = google

    fun getBindEmailKey(): String = google

    // ---- A/B test report names ----

    const val abEventName = "HighBuyABTest"
    const val abTypeA = "A"
    const val abTypeB = "B"

    fun getAbTestEventName(): String = abEventName

    fun getAbTestValueA(): String = abTypeA

    fun getAbTestValueB(): String = abTypeB

    fun getAbTestReportKey(): String = "ABTest"

    // ---- remote config (app.util3.AppConfig.loadConfig); a missing key reads 0, false or "" ----

    private var abTest420 = 0L
    private var rewardAdShow = 0L
    private var configShowGrade = 0L
    private var sendCoinState = 0L
    private var trialState = 0L
    private var lowConversionAreaPriceConfig = 0L
    private var highConversionAreaPriceConfig = 0L
    private var lowConversionAreaTrialConfig = 0L
    private var highConversionAreaTrialConfig = 0L
    private var purchaseType = 0L
    private var defaultDanceModel = 0L
    private var pixverseNeedMerge = 0L
    private var freeMax = 0L
    private var createHugDemoOpen = false
    private var createVideoPika = false
    private var functionOpen = false
    private var createVideoOpen = false
    private var image2VideoKeling = false
    private var discountSkuId = ""
    private var discountSkuCoins = ""
    private var discountSkuBuyUrl = ""
    private var hedraPw = ""
    private var hedraApiKey = ""
    private var useSafeBgVersionSet = ""
    private var newSensitiveLabels = ""
    private var sendCoinList = ""
    private var hotOnceSkus = ""
    private var interactiveBackgroundPrompt = ""

    var hugMode = 0L
    var kissMode = 0L
    var dvMode = 0L

    fun setAbTestKey(abTestKey: Long) {
        abTest420 = abTestKey
    }

    fun getABTestKey(): Long = abTest420

    fun getHighConversionBuyABTest(): Long = abTest420

    fun setRewardAdShow(value: Long) {
        rewardAdShow = value
    }

    fun getAdConfig(): Long = rewardAdShow

    fun setConfigShowGrade(value: Long) {
        configShowGrade = value
    }

    fun getGradeConfig(): Long = configShowGrade

    fun setSendCoinState(value: Long) {
        sendCoinState = value
    }

    fun getSendCoinConfig(): Long = sendCoinState

    fun setTrialState(value: Long) {
        trialState = value
    }

    fun getTrialConfig(): Long = trialState

    /** Stores the LowConversionAreaPriceConfig322 key. */
    fun setPopupDelayMs(value: Long) {
        lowConversionAreaPriceConfig = value
    }

    fun getLowConversionAreaPriceConfig(): Long = lowConversionAreaPriceConfig

    /** Stores the HighConversionAreaPriceConfig322 key. */
    fun setWelcomeDelayMs(value: Long) {
        highConversionAreaPriceConfig = value
    }

    fun getHighConversionABTest(): Long = highConversionAreaPriceConfig

    fun setLowConversionAreaTrialConfig(value: Long) {
        lowConversionAreaTrialConfig = value
    }

    fun setHighConversionAreaTrialConfig(value: Long) {
        highConversionAreaTrialConfig = value
    }

    fun setPurchaseType(value: Long) {
        purchaseType = value
    }

    /** 0 opens the web checkout in the app's WebActivity. */
    fun getOpenType(): Long = purchaseType

    fun setDefaultDanceModel(value: Long) {
        defaultDanceModel = value
    }

    fun getDefaultDancePosition(): Long = defaultDanceModel

    fun setPixverseNeedMerge(value: Long) {
        pixverseNeedMerge = value
    }

    fun setFreeMax(value: Long) {
        freeMax = value
    }

    fun setHugLoadingApi(value: Long) {
        hugMode = value
    }

    fun setKissLoadingApi(value: Long) {
        kissMode = value
    }

    fun getAbTestMode(): Long = kissMode

    fun getAbTestVariant(): Long = dvMode

    fun setCreateHugDemoOpen(value: Boolean) {
        createHugDemoOpen = value
    }

    fun isScrollToDemo(): Boolean = createHugDemoOpen

    fun setCreateVideoPika(value: Boolean) {
        createVideoPika = value
    }

    fun setFunctionOpen(value: Boolean) {
        functionOpen = value
    }

    fun setCreateVideoOpen(value: Boolean) {
        createVideoOpen = value
    }

    fun setImage2VideoKeling(value: Boolean) {
        image2VideoKeling = value
    }

    fun setSkuId(value: String) {
        discountSkuId = value
    }

    fun getDiscountSkuId(): String = discountSkuId

    fun setSkuCoins(value: String) {
        discountSkuCoins = value
    }

    fun setSkuBuyUrl(value: String) {
        discountSkuBuyUrl = value
    }

    /** The lip-sync service's key: the remote config's hedra_PW, else the server's hedra key. */
    val authorization: String get() = hedraPw.ifEmpty { hedraApiKey }

    fun setHedraPw(value: String) {
        hedraPw = value
    }

    fun setHedraApiKey(value: String) {
        hedraApiKey = value
    }

    /** Versions (comma separated) that show the plain background on the buy screen. */
    val configuredVersion: String get() = useSafeBgVersionSet

    fun setUseSafeBgVersionSet(value: String) {
        useSafeBgVersionSet = value
    }

    fun setNewSensitiveLabels(value: String) {
        newSensitiveLabels = value
    }

    fun setSendCoinList(value: String) {
        sendCoinList = value
    }

    fun setHotOnceSkus(value: String) {
        hotOnceSkus = value
    }

    fun setInteractiveBackgroundPrompt(value: String) {
        interactiveBackgroundPrompt = value
    }

    fun getInteractiveBackgroundPrompt(): String = interactiveBackgroundPrompt

    // ---- OSS credentials of the last STS answer ----

    @set:JvmName("stsBeanValue")
    var stsBean: StsBean? = null

    fun setStsBean(bean: StsBean?) {
        stsBean = bean
    }

    // ---- coins: what a feature costs, what a plan gives; the server's price config updates them ----

    var duomiPrice = 10
    var viduPrice = 10
    var mergeVideoFacePrice = 10
    var pikaPrice = 10
    var monthSkuIntegral = 100
    var weekSkuIntegral = 50
    var weekLiteSkuIntegral = 30
    var weekLiteSkuIntegralAndroid = 30
    var yearSkuIntegral = 100
    var yearSkuBigIntegral = 120
    var duomi540pPrice = 20
    var duomi720pPrice = 30
    var duomi1080pPrice = 45

    /** The coin rules list's prices that the server's price config doesn't carry, and its copies. */
    var lipSyncPrice = 10
    var dv15Price = 10
    var dv16Price = 20
    var dv18Price = 30
    var dv20Price = 40
    var dv25Price = 50
    @set:JvmName("aiDancing20_5sValue")
    var aiDancing20_5s: Int
        get() = aiDancing20s5
        set(value) = setAiDancing20_5s(value)
    @set:JvmName("aiDancing20_10sValue")
    var aiDancing20_10s: Int
        get() = aiDancing20s10
        set(value) = setAiDancing20_10s(value)
    var transFurPrice = 10

    /** Monthly coins of the two high-conversion year plans, and of the other year plans. */
    val highConversionPurchase: Int get() = yearSkuBigIntegral
    val alternateConversionPurchase: Int get() = yearSkuIntegral

    private var trailIntegral = 20
    @set:JvmName("frenchKissPriceValue")
    var frenchKissPrice = 100
    private var aiDancing20s5 = 50
    private var aiDancing20s10 = 100
    private var textToImagePrice = 10
    @set:JvmName("imageTransFurPriceValue")
    var imageTransFurPrice = 10
    private var imageTransFurPriceBackup = 10
    private var switchFirstSku = 0
    private var hedraV3Price = 50
    private var workflowHuoshan720p5s = 60
    private var workflowHuoshan1080p5s = 90
    private var volcanoAction = 50
    private var newEffect540p = 1.0
    private var newEffect720p = 1.5
    private var newEffect1080p = 2.0
    private var klingProAudioOff15s = 90
    private var seedanceRefVideo15s = 80

    /** The coins a user gets for signing in (the server's trial integral). */
    fun getCoinReward(): Int = trailIntegral

    fun setTrailIntegral(value: Int) {
        trailIntegral = value
    }

    fun setFrenchKissPrice(value: Int) {
        frenchKissPrice = value
    }

    fun setAiDancing20_5s(value: Int) {
        aiDancing20s5 = value
    }

    fun setAiDancing20_10s(value: Int) {
        aiDancing20s10 = value
    }

    fun setTextToImagePrice(value: Int) {
        textToImagePrice = value
    }

    /** Coins one picture of a photo-to-photo edit costs (the server's text_to_image_price). */
    fun coinPerImage(): Int = textToImagePrice

    fun setImageTransFurPrice(value: Int) {
        imageTransFurPrice = value
    }

    fun setImageTransFurPriceBackup(value: Int) {
        imageTransFurPriceBackup = value
    }

    /** 1: the buy screen neither tracks first purchases nor shows the first-buy hint (switch_first_sku). */
    val firstBuyFlag: Int get() = switchFirstSku

    fun setSwitchFirstSku(value: Int) {
        switchFirstSku = value
    }

    fun setHedraV3Price(value: Int) {
        hedraV3Price = value
    }

    /** The lip-sync (Hedra V3) price per second of audio that the upload screen charges. */
    fun getHedraV3Price(): Int = hedraV3Price

    fun setWorkflowHuoshanToHuoshan720p5s(value: Int) {
        workflowHuoshan720p5s = value
    }

    fun setWorkflowHuoshanToHuoshan1080p5s(value: Int) {
        workflowHuoshan1080p5s = value
    }

    fun setVolcanoAction(value: Int) {
        volcanoAction = value
    }

    fun setNewEffect540p(value: Double) {
        newEffect540p = value
    }

    fun setNewEffect720p(value: Double) {
        newEffect720p = value
    }

    fun setNewEffect1080p(value: Double) {
        newEffect1080p = value
    }

    /** Coins per second of a custom outfit video. */
    fun getRatio(): Double = 1.0

    /** The model prices the create screens list (priceNN is the order BasicActivity lists them in). */
    val price01: Int get() = duomi540pPrice
    val price02: Int get() = duomi720pPrice
    val price03: Int get() = duomi1080pPrice
    var price04 = 100
        private set
    val price05 = 150
    val price06 = 200
    val price07 = 300
    val price08 = 500
    val price09 = 60
    var price10 = 50
        private set
    var price11 = 90
        private set
    var price12 = 180
        private set
    var price13 = 270
        private set
    var price14 = 40
        private set
    var price15 = 80
        private set
    var price16 = 120
        private set
    var price17 = 25
        private set
    var price18 = 52
        private set
    var price19 = 78
        private set
    var price20 = 35
        private set
    var price21 = 70
        private set
    var price22 = 105
        private set
    var price23 = 55
        private set
    var price24 = 75
        private set
    var price25 = 65
        private set
    var price26 = 130
        private set
    var price27 = 195
        private set
    var price28 = 24
        private set
    var price29 = 48
        private set
    var price30 = 16
        private set
    var price31 = 32
        private set
    var price32 = 56
        private set
    val price33 = 64
    val price34 = 96
    val price35 = 33
    val price36 = 47
    val price37 = 72
    val price38 = 62
    val price39 = 94
    val price40 = 85
    val price41 = 125
    val price42 = 160
    var price1K = 48
        private set
    var price2K = 64
        private set
    var price4K = 96
        private set

    fun setViduTemplate4s(value: Int) {
        price10 = value
    }

    fun setViduTemplate8s(value: Int) {
        price04 = value
    }

    fun setSeedance2_5s(value: Int) {
        price11 = value
    }

    fun setSeedance2_10s(value: Int) {
        price12 = value
    }

    fun setSeedance2_15s(value: Int) {
        price13 = value
    }

    fun setSeedanceFast2_5s(value: Int) {
        price14 = value
    }

    fun setSeedanceFast2_10s(value: Int) {
        price15 = value
    }

    fun setSeedanceFast2_15s(value: Int) {
        price16 = value
    }

    fun setKlingStdAudioOff5s(value: Int) {
        price17 = value
    }

    fun setKlingStdAudioOff10s(value: Int) {
        price18 = value
    }

    fun setKlingStdAudioOff15s(value: Int) {
        price19 = value
    }

    fun setKlingStdAudioOn5s(value: Int) {
        price20 = value
    }

    fun setKlingStdAudioOn10s(value: Int) {
        price21 = value
    }

    fun setKlingStdAudioOn15s(value: Int) {
        price22 = value
    }

    fun setKlingProAudioOff5s(value: Int) {
        price23 = value
    }

    fun setKlingProAudioOff10s(value: Int) {
        price24 = value
    }

    fun setKlingProAudioOff15s(value: Int) {
        klingProAudioOff15s = value
    }

    fun setKlingProAudioOn5s(value: Int) {
        price25 = value
    }

    fun setKlingProAudioOn10s(value: Int) {
        price26 = value
    }

    fun setKlingProAudioOn15s(value: Int) {
        price27 = value
    }

    fun setSeedanceRefVideo5s(value: Int) {
        price28 = value
    }

    fun setSeedanceRefVideo10s(value: Int) {
        price29 = value
    }

    fun setSeedanceRefVideo15s(value: Int) {
        seedanceRefVideo15s = value
    }

    fun setSeedanceFastRefVideo5s(value: Int) {
        price30 = value
    }

    fun setSeedanceFastRefVideo10s(value: Int) {
        price31 = value
    }

    fun setSeedanceFastRefVideo15s(value: Int) {
        price32 = value
    }

    fun setLeonardoImage1k(value: Int) {
        price1K = value
    }

    fun setLeonardoImage2k(value: Int) {
        price2K = value
    }

    fun setLeonardoImage4k(value: Int) {
        price4K = value
    }

    /** The clip lengths (seconds) the long-video job asks for, with and without a template. */
    class VideoConfig(val duration: Int)

    fun getNormalVideoConfig(): VideoConfig = VideoConfig(5)

    fun getTemplateVideoConfig(): VideoConfig = VideoConfig(4)
}
