/*
 * Routes a tapped feature to the screen that handles it. openPage takes a feature type code and
 * drops repeat calls that come within one second. It then picks a branch by matching the code
 * against CodeTable's single values and ranges, in order. Each branch builds the extras that
 * screen reads and starts it, either through openActivity or through a static opener on the target
 * activity. openActivity chooses between a plain startActivity and a launch driven by a navigator
 * with a transition. The state kept between calls is the last accepted open time and oldTemplate,
 * which must be set before the create flow can open.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.bean.AppLogger
import com.ellerix.main.R
import app.transition.TransitionConfig2
import app.transition.TransitionOffsetConfig
import app.transition.TransitionSpec
import app.transition.TransitionStyle
import app.util5.StatisticsUtil
import com.ellerix.main.dv.activity.CreateActivity
import com.ellerix.main.dv.activity.CreateCustomOotdVideoActivity
import com.ellerix.main.dv.activity.CreateDanceActivity
import com.ellerix.main.dv.activity.CreateHugVideoActivity
import com.ellerix.main.dv.activity.CreateLongVideoActivity
import com.ellerix.main.dv.activity.CreateNewVideoActivity
import com.ellerix.main.dv.activity.CreateOOTDActivity
import com.ellerix.main.dv.activity.CreatePhoto2PhotoPromptActivity
import com.ellerix.main.dv.activity.CreatePhoto2PhotoTemplateActivity
import com.ellerix.main.dv.activity.CreateText2VideoTemplateActivity
import com.ellerix.main.dv.activity.CreateUniverseVideoActivity
import com.ellerix.main.dv.activity.FaceVideoTemplateActivity
import com.ellerix.main.dv.activity.ImmersiveShortsActivity
import com.ellerix.main.dv.activity.LipSyncVideoTemplateActivity
import com.ellerix.main.dv.activity.PhotoIntoVideoActivity
import com.ellerix.main.dv.activity.UploadRecordActivity
import com.ellerix.main.dv.activity.UploadVideoActivity
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.Template
import com.ellerix.main.model.UserManager

object PageUtil {
    /**
     * Wall-clock millis of the last openPage call that passed the one-second guard. Starting at 0
     * lets the first call through, since currentTimeMillis is far above 1000. It lives on the
     * object, so every caller shares it.
     */
    private var lastOpenTime: Long = 0
    /**
     *  点击试用功能后，重新指定的模板
     * */
    var oldTemplate: Template? = null

    /**
     * 打开功能页
     * @param type 大功能类型，参考 [CodeTable]
     * */
    fun openPage(
        context: Context, type: Int, feature: FeatureFunctionBean, view: View?,
        flag: Boolean = true,
        featureFunctionBeanList: List<FeatureFunctionBean>? = null
    ) {
        val userManager = UserManager
        // This runs before the debounce, so the first-create report fires even on a call that is
        // then dropped. The flag is closed before logging, so if logEvent throws, the flag stays
        // closed and the event is not retried. Only this log call is wrapped in try/catch.
        if (userManager.getNeedReportFirstCreate()){
            userManager.closeNeedReportFirstCreate()
            try {
                StatisticsUtil.instance.logEvent(
                        context, "First_Create", mapOf(
                        "First_Create" to feature.nameEn
                )
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        val now = System.currentTimeMillis()
        // A call less than 1000 ms after the last accepted one is ignored and does not move
        // lastOpenTime. Example: a call accepted at 5000 sets the base; a call at 5600 is dropped
        // (600 < 1000); a call at 6000 passes (1000 is not < 1000) and becomes the new base.
        if (now - lastOpenTime < 1000) {
            return
        }
        // This is stamped before the branch is chosen, so an unsupported type that ends at the
        // toast also blocks calls for the next second.
        lastOpenTime = now
        // Kotlin's when takes the first branch that matches, so order matters. If a single code
        // such as getHugVideoTypeB() also lay inside an earlier range like getHugVideoRange(), the
        // range branch would win. A new code or range has to be checked against every branch above
        // it.
        when (type) {
            CodeTable.getCreateType() -> {
                // This goes through openCreate, which ignores view and flag and starts the screen
                // with a plain intent. Nothing opens if oldTemplate is null.
                openCreate(context, feature.id, feature.nameEn)
            }
            CodeTable.getCreateToVideoType() -> {
                // This opens the same screen as openCreate but sends no template, so it works
                // whether or not oldTemplate is set.
                openCreateToVideo(context, feature.id, feature.nameEn)
            }
            in CodeTable.getHugVideoRange() -> {
                // Every code in this range gets the same fixed type extra, typeFrenshKiss, rather
                // than its own code, so the target screen cannot tell these codes apart by type.
                openActivity(
                    context, view,
                    CreateHugVideoActivity::class.java, flag,
                ) {
                    // featureIdKey and featureNameKey are literal strings repeated in most
                    // branches, so renaming one means changing each branch that writes it.
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra(
                        CreateHugVideoActivity.typeKey,
                        CreateHugVideoActivity.typeFrenshKiss
                    )
                    // The banner list holds only the feature's single video. It is wrapped in an
                    // ArrayList because putStringArrayListExtra takes that type.
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(listOf(feature.video))
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra(CreateHugVideoActivity.pageConfigKey, feature.pageConfigBean)
                }
            }
            in CodeTable.getLongVideoRange() -> {
                // This is logged before the screen opens and, unlike the first-create report, is
                // not wrapped in try/catch.
                StatisticsUtil.instance.logEvent(
                    context, "Long_Video", mapOf(
                        "Long_Video" to "Long_video_clicks"
                    )
                )
                openActivity(
                    context, view,
                    CreateLongVideoActivity::class.java, flag,
                ) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    // The type sent is the start of the long-video range, not feature.type, so
                    // every code in the range reaches the screen as the same type.
                    putExtra(
                        CreateHugVideoActivity.typeKey,
                        CodeTable.getLongVideoRange().start
                    )
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(listOf(feature.video))
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }
            CodeTable.getHugVideoTypeB() -> {
                openActivity(
                    context, view,
                    CreateHugVideoActivity::class.java, flag,
                ) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    // Here the type extra is the matched code itself, since this branch matches
                    // exactly one value.
                    putExtra(CreateHugVideoActivity.typeKey, CodeTable.getHugVideoTypeB())
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(listOf(feature.video))
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra(CreateHugVideoActivity.pageConfigKey, feature.pageConfigBean)
                }
            }
            CodeTable.getHugVideoTypeC() -> {
                openActivity(
                    context, view,
                    CreateHugVideoActivity::class.java, flag,
                ) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra(CreateHugVideoActivity.typeKey, CodeTable.getHugVideoTypeC())
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(listOf(feature.video))
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra(CreateHugVideoActivity.pageConfigKey, feature.pageConfigBean)
                }
            }
            in CodeTable.getTensVideoRange() -> {
                // This logs TensVideo_enter each time the guard lets a call in this range through.
                StatisticsUtil.instance.logEvent(
                    context, "TensVideo", mapOf(
                        "TensVideo" to "TensVideo_enter"
                    )
                )
                openActivity(
                    context, view,
                    CreateHugVideoActivity::class.java, flag,
                ) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    // As in the long-video branch, the whole range is collapsed to its first value
                    // for the type extra.
                    putExtra(
                        CreateHugVideoActivity.typeKey,
                        CodeTable.getTensVideoRange().first
                    )
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(listOf(feature.video))
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }
            CodeTable.getUniverseTypeA() -> {
                // The three single universe codes build identical extras and differ only in which
                // code matched. Unlike the universe ranges A, C and D below, no ModelKey is sent.
                openActivity(context, view, CreateUniverseVideoActivity::class.java, flag) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }
            CodeTable.getUniverseTypeB() -> {
                openActivity(context, view, CreateUniverseVideoActivity::class.java, flag) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }
            CodeTable.getUniverseTypeC() -> {
                openActivity(context, view, CreateUniverseVideoActivity::class.java, flag) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }
            CodeTable.getFaceSwapType() -> {
                // This delegates to openFaceSwap, which logs and leaves the launch to
                // FaceVideoTemplateActivity, so view and flag are not used.
                openFaceSwap(context, feature.id)
            }
            CodeTable.getHalloweenType() -> {
                openHalloween(context, feature.id)
            }
            CodeTable.getUploadVideoType() -> {
                // This starts the screen directly with only the feature id, bypassing
                // openActivity, so there is no AnimationFlagKey extra and no transition.
                val intent = Intent(context, UploadVideoActivity::class.java)
                intent.putExtra("featureIdKey", feature.id)
                context.startActivity(intent)

            }
            CodeTable.getFightVideoType() -> {
                StatisticsUtil.instance.logEvent(context, "Fight_video_clicks")
                openActivity(
                    context, view,
                    CreateHugVideoActivity::class.java, flag,
                ) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra(CreateHugVideoActivity.typeKey, CodeTable.getFightVideoType())
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(listOf(feature.video))
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra(CreateHugVideoActivity.pageConfigKey, feature.pageConfigBean)
                }
            }
            CodeTable.getLipSyncUploadType() -> {
                StatisticsUtil.instance.logEvent(context, "Lip_Sync_upload")
                // The lip-sync, video-to-video and extend branches each log one event and hand the
                // page config and id to a static opener on the target activity. View and flag are
                // not passed on.
                UploadRecordActivity.openUploadAudio(context, feature.pageConfigBean, feature.id)
            }
            CodeTable.getLipSyncTemplateType() -> {
                StatisticsUtil.instance.logEvent(context, "Lip_Sync_template")
                LipSyncVideoTemplateActivity.openConfig(
                    context,
                    feature.pageConfigBean,
                    feature.id
                )
            }

            CodeTable.getVideoToVideoType() -> {

                StatisticsUtil.instance.logEvent(
                    context, "Video_tovideo", mapOf(
                        "Video_tovideo" to "Video_tovideo_clicks"
                    )
                )
                // openVideo2Video and openVideoExtend are two entry points on the same activity,
                // chosen by which code matched.
                CreateNewVideoActivity.openVideo2Video(
                    context,
                    feature.pageConfigBean,
                    feature.id,
                    feature.nameEn
                )


            }

            CodeTable.getExtendVideoType() -> {


                StatisticsUtil.instance.logEvent(
                    context, "Extend_video", mapOf(
                        "Extend_video" to "Extend_video_home"
                    )
                )
                CreateNewVideoActivity.openVideoExtend(
                    context,
                    feature.pageConfigBean,
                    feature.id,
                    feature.nameEn
                )
            }

            in CodeTable.getOotdWithNameRange() -> {
                var currentOotdIndex = with(feature) {
                    if (numName == "ootd_index") {
                        try {
                            numDefaultValue.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                    } else {
                        0
                    }
                }
                openActivity(
                    context, view,
                    CreateOOTDActivity::class.java, flag,
                ) {
                    putStringArrayListExtra(
                        CreateOOTDActivity.bannerKey,
                        ArrayList(listOf(feature.video))
                    )
                    // Only features whose type falls in the same named-OOTD range go to the
                    // screen, kept in their original order. A null list gives an empty list and no
                    // index extra.
                    val targetOotdList = featureFunctionBeanList
                        ?.filter { it.type in CodeTable.getOotdWithNameRange() }
                    // Position of the feature within the filtered list, -1 if absent
                    currentOotdIndex = targetOotdList?.indexOfFirst {
                        it.id == feature.id
                    } ?: -1
                    // The index extra is left out when the feature is not found in the filtered
                    // list. Example: if the list types are [in range, out, in range] and the
                    // feature is the third item, its filtered index is 1.
                    if (currentOotdIndex != -1) {
                        putExtra(CreateOOTDActivity.ootdIndexKey, currentOotdIndex)
                    }
                    // The filtered list is always sent, even when empty, so the list key is always
                    // present.
                    putParcelableArrayListExtra(
                        CreateOOTDActivity.ootdListKey,
                        ArrayList(targetOotdList ?: emptyList())
                    )
                    putExtra(CreateOOTDActivity.typeKey, feature.type)
                    putExtra("thumbnailKey", feature.thumbnail)
                }
            }
            in CodeTable.getOotdRange() -> {
                openActivity(
                    context, view,
                    CreateOOTDActivity::class.java, flag,
                ) {
                    putStringArrayListExtra(
                        CreateOOTDActivity.bannerKey,
                        ArrayList(listOf(feature.video))
                    )
                    val targetOotdList = featureFunctionBeanList
                        ?.filter { it.type in CodeTable.getOotdRange() }
                    // This matches by id, so with duplicate ids the first one wins. A null list
                    // also gives -1.
                    val findIndex = targetOotdList?.indexOfFirst {
                        it.id == feature.id
                    } ?: -1
                    if (findIndex != -1) {
                        putExtra(CreateOOTDActivity.ootdIndexKey, findIndex)
                    }
                    putParcelableArrayListExtra(
                        CreateOOTDActivity.ootdListKey,
                        ArrayList(targetOotdList ?: emptyList())
                    )
                    putExtra(CreateOOTDActivity.typeKey, feature.type)
                    putExtra("thumbnailKey", feature.thumbnail)
                }
            }
            in CodeTable.getDanceRange() -> {
                AppLogger.log("PageUtil", "feature.voiceUrlName = ${feature.voiceUrlName},${feature.voiceUrlValue}")

                StatisticsUtil.instance.logEvent(context, "AI_Dancing")
                openActivity(
                    context, view,
                    CreateDanceActivity::class.java, flag,
                ) {
                    val targetDanceList = featureFunctionBeanList
                        ?.filter { it.type in CodeTable.getDanceRange() }
                    // Unlike the OOTD branches, this uses indexOf, so the match depends on
                    // FeatureFunctionBean's equals rather than on the id alone.
                    val danceIndex = targetDanceList?.indexOf(feature) ?: -1
                    if (danceIndex != -1) {
                        putExtra(CreateDanceActivity.danceIndexKey, danceIndex)
                    }
                    putStringArrayListExtra(
                        CreateDanceActivity.bannerKey,
                        ArrayList(listOf(feature.video))
                    )
                    putParcelableArrayListExtra(
                        CreateDanceActivity.danceListKey,
                        ArrayList(targetDanceList ?: emptyList())
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                }
            }
            in CodeTable.getPhotoIntoVideoRange() -> {
                // Photo-into-video gets banner, thumbnail, id and name only, with no page config.
                openActivity(
                    context, view,
                    PhotoIntoVideoActivity::class.java, flag,
                ) {
                    putStringArrayListExtra(
                        PhotoIntoVideoActivity.bannerKey,
                        ArrayList(listOf(feature.video))
                    )
                    putExtra("thumbnailKey", feature.thumbnail)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                }
            }
            in CodeTable.getUniverseRangeA() -> {
                openActivity(context, view, CreateUniverseVideoActivity::class.java, flag) {
                    // Universe ranges A, C and D send the feature's model under ModelKey; range B
                    // does not.
                    putExtra("ModelKey", feature.model)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }
            in CodeTable.getUniverseRangeB() -> {
                openActivity(context, view, CreateUniverseVideoActivity::class.java, flag) {
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }
            in CodeTable.getHugVideoRangeB() -> {
                // Here the banner and thumbnail come from the page config, not from feature.video
                // and feature.thumbnail. Every code in this range is sent with the fixed type
                // getHugVideoTypeD().
                val pageConfigBean = feature.pageConfigBean
                openActivity(
                    context, view,
                    CreateHugVideoActivity::class.java, flag,
                ) {
                    // The page config is put both under the literal key and under the activity's
                    // constant. If these are the same string, the later put just overwrites it
                    // with the same value.
                    putExtra("pageConfigKey", pageConfigBean)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra(CreateHugVideoActivity.typeKey, CodeTable.getHugVideoTypeD())
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(pageConfigBean.banners)
                    )
                    putExtra(
                        "thumbnailKey",
                        pageConfigBean.thumbnail
                    )
                    putExtra(CreateHugVideoActivity.pageConfigKey, feature.pageConfigBean)
                }
            }
            in CodeTable.getHugVideoRangeC() -> {
                val pageConfigBean = feature.pageConfigBean
                openActivity(
                    context, view,
                    CreateHugVideoActivity::class.java, flag,
                ) {
                    putExtra("pageConfigKey", pageConfigBean)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    // Unlike range B, this sends the matched code itself as the type, so the
                    // screen can tell codes in this range apart.
                    putExtra(CreateHugVideoActivity.typeKey, feature.type)
                    putStringArrayListExtra(
                        "bannerKey",
                        ArrayList(pageConfigBean.banners)
                    )
                    putExtra(
                        "thumbnailKey",
                        pageConfigBean.thumbnail
                    )
                    putExtra(CreateHugVideoActivity.pageConfigKey, feature.pageConfigBean)
                }
            }

            in CodeTable.getPhoto2PhotoTemplateRange() -> {
                openActivity(
                    context, view,
                    CreatePhoto2PhotoTemplateActivity::class.java, flag,
                ) {
                    putExtra("pageConfigKey", feature.pageConfigBean)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                }
            }

            in CodeTable.getRange8xx() -> {
                // Range8xx and the photo-to-photo prompt range open the same screen with the same
                // extras. The page config key comes from the activity's getter.
                openActivity(
                    context, view,
                    CreatePhoto2PhotoPromptActivity::class.java, flag,
                ) {
                    putExtra(CreatePhoto2PhotoPromptActivity.getPageConfigKey(), feature.pageConfigBean)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                }
            }

            in CodeTable.getPhoto2PhotoPromptRange() -> {
                openActivity(
                    context, view,
                    CreatePhoto2PhotoPromptActivity::class.java, flag,
                ) {
                    putExtra(CreatePhoto2PhotoPromptActivity.getPageConfigKey(), feature.pageConfigBean)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                }
            }

            in CodeTable.getText2VideoRange() -> {
                AppLogger.log("sora2TextTovideo", "CreateText2VideoTemplateActivity")

                openActivity(
                    context, view,
                    CreateText2VideoTemplateActivity::class.java, flag,
                ) {
                    putExtra(CreateText2VideoTemplateActivity.pageConfigKey, feature.pageConfigBean)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                }
            }

            in CodeTable.getUniverseRangeC() -> {
                openActivity(context, view, CreateUniverseVideoActivity::class.java, flag) {
                    putExtra("ModelKey", feature.model)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }

            in CodeTable.getUniverseRangeD() -> {
                openActivity(context, view, CreateUniverseVideoActivity::class.java, flag) {
                    putExtra("ModelKey", feature.model)
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                    putExtra("pageConfigKey", feature.pageConfigBean)
                }
            }

            in CodeTable.getCustomOotdRange(),
            in CodeTable.getExtraRangeA(),
            in CodeTable.getExtraRangeB(), -> {
                // A code in any of the three ranges reaches this branch. The trailing comma after
                // the last condition is allowed by Kotlin.
                openActivity(
                    context, view,
                    CreateCustomOotdVideoActivity::class.java, flag,
                ) {
                    putExtra(
                        CreateCustomOotdVideoActivity.pageConfigKey,
                        feature.pageConfigBean
                    )
                    putExtra("featureIdKey", feature.id)
                    putExtra("featureNameKey", feature.nameEn)
                }
            }

            in CodeTable.getImmersiveShortsRange() -> {
                // Only the context is used here; none of the feature's data is passed.
                ImmersiveShortsActivity.openImmersiveShorts(context)
            }

            // todo 屏蔽无用功能
            else -> {
                // Codes that match no branch show the unsupportedTip string as a short toast and
                // open nothing. lastOpenTime has already been updated at this point.
                Toast.makeText(context, context.getString(R.string.unsupportedTip), Toast.LENGTH_SHORT).show()
                return
            }
        }
    }

    /**
     * 打开试用功能页面
     * @param flag 标志位,为false直接打开，为true时由转场动画打开
     *
     */
    fun <T:Activity> openActivity(
            context: Context,
            view: View?,
            clazz: Class<T>,
            flag:Boolean,
            myApplyIntent: (Intent.() -> Unit)?,
    ) {
        // A fresh navigator is created on each call. It is configured and used only on the
        // transition path.
        val navigator =TemplateNavigator()
        // When flag is false, a plain intent is used. AnimationFlagKey is put before the caller's
        // block runs, so a block that sets the same key overrides it.
        if (!flag){
            val intent = Intent(context, clazz)
            intent.putExtra("AnimationFlagKey", false)

            myApplyIntent?.invoke(intent)
            context.startActivity(intent)
        } else {
            // The transition is set on the navigator before navigateWithTransition is called on
            // it. The view may be null and is passed through as is. The offset comes from the
            // transitionOffset dimension, and the style is Fade.
            navigator.applyTransition(
                    "IMAGE",
                    view,
                    TransitionConfig2(
                            TransitionOffsetConfig(
                                    context.resources.getDimensionPixelOffset(R.dimen.transitionOffset),
                                    null
                                    )
                    ),
                    TransitionSpec(
                            style = TransitionStyle.Fade,
                    )
            )
            // This path casts context to Activity, so flag true requires an Activity context; any
            // other Context throws ClassCastException.
            navigator.navigateWithTransition(
                    activity = (context as Activity),
                    targetClass = clazz,
                    key = "1"
            ){
                // This follows the same order as the plain path: the flag extra first, then the
                // caller's block, which receives the navigator's intent as its receiver.
                putExtra("AnimationFlagKey", true)

                myApplyIntent?.invoke(this)
            }
        }
    }
    /**
     * Opens CreateActivity with the shared template. oldTemplate must be assigned before this is
     * called. It is read, not cleared, so the same template is reused by later calls.
     */
    fun openCreate(context: Context, featureId: Int, featureName: String) {
        // The event is logged before the null check, so it is recorded even when oldTemplate is
        // null and nothing opens.
        StatisticsUtil.instance.logEvent(
            context, "Create", mapOf(
                "Create" to "Create_Old_Photo"
            )
        )
        val temp = this.oldTemplate ?: return
        AppLogger.log("PageUtil", "initView: temp = $temp")
        val intent = Intent(context, CreateActivity::class.java)
        intent.putExtra("temp", temp)
        intent.putExtra("featureIdKey", featureId)
        intent.putExtra("featureNameKey", featureName)
        context.startActivity(intent)
    }

    /**
     * This logs the face-swap click and leaves the launch to
     * FaceVideoTemplateActivity.openDefault. openHalloween below has the same shape, with its own
     * event and opener.
     */
    fun openFaceSwap(context: Context, featureId: Int) {
        StatisticsUtil.instance.logEvent(
            context, "Face_Swap", mapOf(
                "Face_Swap" to "Swap_click"
            )
        )
        FaceVideoTemplateActivity.openDefault(context, featureId)
    }

    fun openHalloween(context: Context, featureId: Int) {
        StatisticsUtil.instance.logEvent(
            context, "Halloween", mapOf(
                "Halloween" to "Halloween_click"
            )
        )
        FaceVideoTemplateActivity.openHalloween(context, featureId)
    }

    /**
     * Opens the same CreateActivity as openCreate but sends no "temp" extra and does not depend on
     * oldTemplate.
     */
    fun openCreateToVideo(context: Context, featureId: Int, featureName: String) {
        // This is logged under the same Create event name as openCreate; the two are told apart
        // only by the value.
        StatisticsUtil.instance.logEvent(
            context, "Create", mapOf(
                "Create" to "Create_tovideo"
            )
        )
        val intent = Intent(context, CreateActivity::class.java)
        intent.putExtra("featureIdKey", featureId)
        intent.putExtra("featureNameKey", featureName)
        context.startActivity(intent)
    }
}
