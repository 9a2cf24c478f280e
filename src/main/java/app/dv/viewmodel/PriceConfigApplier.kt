/*
 * Copies a fetched PriceBean into the global AppConfig settings, plus one AdConfig value, and is
 * used as a callback that takes a nullable bean. A null bean is logged and changes nothing. The
 * first group of fields and several setters are copied whatever their value, so a zero from the
 * server overwrites what is stored. Most later fields are copied only when they are non-zero, so a
 * zero leaves the value AppConfig already holds. Apart from its log tag, the view model is used
 * only to process the Hedra key before it is stored.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.PriceBean
import config.AdConfig
import app.config.AppConfig
import app.bean.AppLogger

class PriceConfigApplier(private val viewModel: DvMainViewModel) : (PriceBean?) -> Unit {
    override fun invoke(price: PriceBean?) {
        AppLogger.d(viewModel.TAG, "getConfig $price")
        // Null means no config arrived, so returning here leaves every stored price as it was.
        if (price == null) return
        // These nine assignments run for any non-null bean, so a zero here replaces the current
        // value, unlike the guarded fields below.
        AppConfig.duomiPrice = price.duomi_price
        AppConfig.viduPrice = price.vidu_price
        AppConfig.mergeVideoFacePrice = price.merge_video_face_price
        AppConfig.pikaPrice = price.pika_price
        AppConfig.monthSkuIntegral = price.month_sku_integral
        AppConfig.weekSkuIntegral = price.week_sku_integral
        AppConfig.weekLiteSkuIntegral = price.week_lite_sku_integral
        AppConfig.weekLiteSkuIntegralAndroid = price.week_lite_sku_integral_android
        AppConfig.yearSkuIntegral = price.year_sku_integral
        // Guarded copy: a zero is treated as not set, for example duomi_540p_price of 0 keeps the
        // old duomi540pPrice, while 30 replaces it with 30.
        if (price.duomi_540p_price != 0) AppConfig.duomi540pPrice = price.duomi_540p_price
        if (price.duomi_720p_price != 0) AppConfig.duomi720pPrice = price.duomi_720p_price
        if (price.duomi_1080p_price != 0) AppConfig.duomi1080pPrice = price.duomi_1080p_price
        if (price.year_sku_big_integral != 0) {
            AppConfig.yearSkuBigIntegral = price.year_sku_big_integral
        }

        // These setters run for every non-null bean, zero included; any special handling of zero
        // would have to live inside the setters themselves.
        AppConfig.setFrenchKissPrice(price.french_kiss_price)

        AppConfig.setAiDancing20_5s(price.ai_dancing_20_5s)
        AppConfig.setAiDancing20_10s(price.ai_dancing_20_10s)
        AdConfig.setAdvertisementIntegral(price.advertisement_integral)
        AppConfig.setTextToImagePrice(price.text_to_image_price)
        AppConfig.setImageTransFurPrice(price.image_trans_fur_price)
        // The same image_trans_fur_price is written as both the current and the backup value, so
        // the two match after every config load.
        AppConfig.setImageTransFurPriceBackup(price.image_trans_fur_price)
        if (price.trail_integral != 0) AppConfig.setTrailIntegral(price.trail_integral)
        if (price.switch_first_sku != 0) AppConfig.setSwitchFirstSku(price.switch_first_sku)

        if (price.hedra_v3_price != 0) AppConfig.setHedraV3Price(price.hedra_v3_price)
        if (price.workflow_huoshan_to_huoshan_720p_5s != 0) {
            AppConfig.setWorkflowHuoshanToHuoshan720p5s(price.workflow_huoshan_to_huoshan_720p_5s)
        }
        if (price.workflow_huoshan_to_huoshan_1080p_5s != 0) {
            AppConfig.setWorkflowHuoshanToHuoshan1080p5s(price.workflow_huoshan_to_huoshan_1080p_5s)
        }
        if (price.volcano_action != 0) AppConfig.setVolcanoAction(price.volcano_action)
        // Null and empty keys are skipped, so a key stored earlier survives a response without
        // one; a present key goes through the view model before it is stored.
        if (!price.hedra_api_key.isNullOrEmpty()) {
            AppConfig.setHedraApiKey(viewModel.processHedraApiKey(price.hedra_api_key))
            // Only a fixed message is logged here, never the key itself.
            AppLogger.d(viewModel.TAG, "PriceConfig.HedraConfig updated")
        }

        // Vidu 模板时长价格
        if (price.vidu_template_4s != 0) AppConfig.setViduTemplate4s(price.vidu_template_4s)
        if (price.vidu_template_8s != 0) AppConfig.setViduTemplate8s(price.vidu_template_8s)
        
        // Seedance 视频定价
        if (price.seedance_fast_2_5s != 0) AppConfig.setSeedanceFast2_5s(price.seedance_fast_2_5s)
        if (price.seedance_fast_2_10s != 0) AppConfig.setSeedanceFast2_10s(price.seedance_fast_2_10s)
        if (price.seedance_fast_2_15s != 0) AppConfig.setSeedanceFast2_15s(price.seedance_fast_2_15s)
        if (price.seedance_2_5s != 0) AppConfig.setSeedance2_5s(price.seedance_2_5s)
        if (price.seedance_2_10s != 0) AppConfig.setSeedance2_10s(price.seedance_2_10s)
        if (price.seedance_2_15s != 0) AppConfig.setSeedance2_15s(price.seedance_2_15s)
        
        // Seedance 参考视频定价
        if (price.seedance_fast_ref_video_5s != 0) AppConfig.setSeedanceFastRefVideo5s(price.seedance_fast_ref_video_5s)
        if (price.seedance_fast_ref_video_10s != 0) AppConfig.setSeedanceFastRefVideo10s(price.seedance_fast_ref_video_10s)
        if (price.seedance_fast_ref_video_15s != 0) AppConfig.setSeedanceFastRefVideo15s(price.seedance_fast_ref_video_15s)
        if (price.seedance_ref_video_5s != 0) AppConfig.setSeedanceRefVideo5s(price.seedance_ref_video_5s)
        if (price.seedance_ref_video_10s != 0) AppConfig.setSeedanceRefVideo10s(price.seedance_ref_video_10s)
        if (price.seedance_ref_video_15s != 0) AppConfig.setSeedanceRefVideo15s(price.seedance_ref_video_15s)
        
        // Kling 可灵定价
        if (price.kling_std_audio_off_5s != 0) AppConfig.setKlingStdAudioOff5s(price.kling_std_audio_off_5s)
        if (price.kling_std_audio_off_10s != 0) AppConfig.setKlingStdAudioOff10s(price.kling_std_audio_off_10s)
        if (price.kling_std_audio_off_15s != 0) AppConfig.setKlingStdAudioOff15s(price.kling_std_audio_off_15s)
        if (price.kling_std_audio_on_5s != 0) AppConfig.setKlingStdAudioOn5s(price.kling_std_audio_on_5s)
        if (price.kling_std_audio_on_10s != 0) AppConfig.setKlingStdAudioOn10s(price.kling_std_audio_on_10s)
        if (price.kling_std_audio_on_15s != 0) AppConfig.setKlingStdAudioOn15s(price.kling_std_audio_on_15s)
        if (price.kling_pro_audio_off_5s != 0) AppConfig.setKlingProAudioOff5s(price.kling_pro_audio_off_5s)
        if (price.kling_pro_audio_off_10s != 0) AppConfig.setKlingProAudioOff10s(price.kling_pro_audio_off_10s)
        if (price.kling_pro_audio_off_15s != 0) AppConfig.setKlingProAudioOff15s(price.kling_pro_audio_off_15s)
        if (price.kling_pro_audio_on_5s != 0) AppConfig.setKlingProAudioOn5s(price.kling_pro_audio_on_5s)
        if (price.kling_pro_audio_on_10s != 0) AppConfig.setKlingProAudioOn10s(price.kling_pro_audio_on_10s)
        if (price.kling_pro_audio_on_15s != 0) AppConfig.setKlingProAudioOn15s(price.kling_pro_audio_on_15s)

        // Leonardo 多画质图片模型定价
        if (price.leonardo_image_1k != 0) AppConfig.setLeonardoImage1k(price.leonardo_image_1k)
        if (price.leonardo_image_2k != 0) AppConfig.setLeonardoImage2k(price.leonardo_image_2k)
        if (price.leonardo_image_4k != 0) AppConfig.setLeonardoImage4k(price.leonardo_image_4k)

        // 新特效定价
        if (price.new_effect_540p != 0.0) AppConfig.setNewEffect540p(price.new_effect_540p)
        if (price.new_effect_720p != 0.0) AppConfig.setNewEffect720p(price.new_effect_720p)
        if (price.new_effect_1080p != 0.0) AppConfig.setNewEffect1080p(price.new_effect_1080p)
    }
}
