/*
 * Holds a flat set of per-feature price and credit values as public fields, with no validation and
 * no derived state. Most fields are ints, advertisement_integral is a long, the three new_effect
 * values are doubles, and hedra_api_key is the only String. No constructor is declared, so a field
 * that is never assigned keeps the Java default of 0, 0.0 or null. Callers cannot tell that
 * default apart from a real zero price.
 */
package com.ellerix.main.dv.bean;

public class PriceBean {
    public int duomi_price;
    public int duomi_540p_price;
    public int duomi_720p_price;
    public int duomi_1080p_price;
    public int vidu_price;
    public int merge_video_face_price;
    public int pika_price;
    /**
     * Each subscription length (month, week, week lite, year, year big) has its own integral
     * value, and none of them is computed from another.
     */
    public int month_sku_integral;
    public int week_sku_integral;
    public int week_lite_sku_integral;
    public int year_sku_integral;
    public int year_sku_big_integral;
    public int french_kiss_price;
    public int ai_dancing_20_5s;
    public int ai_dancing_20_10s;
    /**
     * This field is a long while its neighbours are ints, so adding it to an int balance needs a
     * widening or a cast.
     */
    public long advertisement_integral;// 看广告, 奖励积分
    public int text_to_image_price;
    public int week_lite_sku_integral_android;// Android lite 版本增加的积分
    public int image_trans_fur_price;
    public int hedra_v3_price;
    /**
     * This String sits among numbers, and when unset it is null rather than empty, so an isEmpty
     * check needs a null guard first.
     */
    public String hedra_api_key;
    public int trail_integral;
    public int switch_first_sku;
    public int vidu_template_4s;
    public int vidu_template_8s;
    public int seedance_fast_2_5s;
    public int seedance_2_5s;
    /**
     * The Kling prices split by std or pro, audio on or off, and 5, 10 or 15 seconds, giving
     * twelve fields declared out of order.
     */
    public int kling_std_audio_off_5s;
    public int kling_pro_audio_off_5s;
    public int leonardo_image_1k;
    public int kling_std_audio_on_5s;
    public int kling_std_audio_off_10s;
    public int kling_std_audio_on_10s;
    public int kling_std_audio_off_15s;
    public int kling_std_audio_on_15s;
    public int kling_pro_audio_on_5s;
    public int kling_pro_audio_on_10s;
    public int kling_pro_audio_off_10s;
    public int kling_pro_audio_on_15s;
    public int kling_pro_audio_off_15s;
    public int leonardo_image_2k;
    public int leonardo_image_4k;
    /**
     * These are doubles, so a fractional cost such as 1.5 is kept, and moving it into an int needs
     * an explicit rounding choice.
     */
    public double new_effect_540p;// 新的特效
    public double new_effect_720p;// 720p
    public double new_effect_1080p;// 1080p
    public int volcano_action;
    public int workflow_huoshan_to_huoshan_1080p_5s;// 工作流 1080p
    public int workflow_huoshan_to_huoshan_720p_5s;// 工作流 720p
    public int seedance_ref_video_5s;// 参考视频 5秒
    public int seedance_ref_video_10s;// 参考视频 10秒
    public int seedance_ref_video_15s;// 参考视频 15秒
    public int seedance_fast_ref_video_5s;// 参考视频 fast 5秒
    public int seedance_fast_ref_video_10s;// 参考视频 fast 10秒
    public int seedance_fast_ref_video_15s;// 参考视频 fast 15秒
    public int seedance_2_10s;// seedance 2 10s
    public int seedance_2_15s;// seedance 2 15s
    public int seedance_fast_2_10s;// seedance fast 2 10s
    public int seedance_fast_2_15s;// seedance fast 2 15s


    @Override
    public String toString() {
        // Prints fields in declaration order up to leonardo_image_1k and then the three new_effect
        // values, so every other later field is absent from the output. The key value appears
        // under the label hera_api_key.
        return "PriceBean{" +
                "duomi_price=" + duomi_price +
                ",duomi_540p_price=" + duomi_540p_price +
                ",duomi_720p_price=" + duomi_720p_price +
                ",duomi_1080p_price=" + duomi_1080p_price +
                ",vidu_price=" + vidu_price +
                ", merge_video_face_price=" + merge_video_face_price +
                ", pika_price=" + pika_price +
                ", month_sku_integral=" + month_sku_integral +
                ", week_sku_integral=" + week_sku_integral +
                ", week_lite_sku_integral=" + week_lite_sku_integral +
                ", year_sku_integral=" + year_sku_integral +
                ", year_sku_big_integral=" + year_sku_big_integral +
                ", french_kiss_price=" + french_kiss_price +
                ", ai_dancing_20_5s=" + ai_dancing_20_5s +
                ", ai_dancing_20_10s=" + ai_dancing_20_10s +
                ", advertisement_integral=" + advertisement_integral +
                ", text_to_image_price=" + text_to_image_price +
                ", week_lite_sku_integral_android=" + week_lite_sku_integral_android +
                ", image_trans_fur_price=" + image_trans_fur_price +
                ", hedra_v3_price=" + hedra_v3_price +
                ", hera_api_key=" + hedra_api_key +
                ", trail_integral=" + trail_integral +
                ", switch_first_sku=" + switch_first_sku +
                ", vidu_template_4s=" + vidu_template_4s +
                ", vidu_template_8s=" + vidu_template_8s +
                ", seedance_fast_2_5s=" + seedance_fast_2_5s +
                ", seedance_2_5s=" + seedance_2_5s +
                ", kling_std_audio_off_5s=" + kling_std_audio_off_5s +
                ", kling_pro_audio_off_5s=" + kling_pro_audio_off_5s +
                ", leonardo_image_1k=" + leonardo_image_1k +
                ", new_effect_540p=" + new_effect_540p +
                ", new_effect_720p=" + new_effect_720p +
                ", new_effect_1080p=" + new_effect_1080p +
                '}';
    }
}
