package com.ellerix.main.dv.bean;

/**
 * Image-to-video settings. Defaults: "kling-v3" in both model_name and model, a 5 second clip in
 * std mode, cfg_scale 0.5, no negative prompt and sound off.
 */
public class KLing30I2VBean {
    /*
    * enum: kling-v3	固定传"kling-v3"
    *
    * */
    public String model_name = "kling-v3";

    public String image;
    public String image_tail;

    /**
     * Has the same default as model_name, so changing the model means updating both fields.
     */
    public String model = "kling-v3";
    /*
    *
    * 30 秒
    * 只支持3-15秒
    * */
    public int duration = 5;
    /*
    * enum: std	视频生成的模式
    * 取值范围：
        std：标准模式（默认），基础模式，性价比高。
        pro：专家模式，高表现模式，生成视频的时长更长，效果更佳。
    */
    public String mode = "std";
    /*
    * 限制范围
    *描述(prompt)与生成视频的自由度，值越大，参考描述相关性越强，条件：
    取值范围： [0,1]
    model_name="kling-v3"、mode="pro"时，此参数无效，不生效
    * */
    public double cfg_scale = 0.5;
    /*
    * 非必传参数
    * 文本生成视频时不能为空，取值为 "" 时表示不使用负向提示词（图生视频、首尾帧时均可为空）
    * 字符串， 负向文本提示词	2500
    * */
    public String negative_prompt = "";

    /*
    *
    * enum:off	off：生成无声视频	,on：生成有声视频	String	off
    * */
    public String sound = "off";


    @Override
    public String toString() {
        return "KlingV3I2VBean{" +
                "model_name='" + model_name + '\'' +
                ", prompt='" + prompt + '\'' +
                ", duration=" + duration +
                ", mode='" + mode + '\'' +
                ", cfg_scale=" + cfg_scale +
                ", negative_prompt='" + negative_prompt + '\'' +
                ", sound='" + sound + '\'' +
                ", image='" + image + '\'' +
                ", image_tail='" + image_tail + '\'' +
                ", model='" + model + '\'' +
                '}';
    }

    /*
   * 字符串，提示词	2500
   * model_name = "kling-video-o1"、prompt中包含 @<<<image_1>>>中必传；model_name != "kling-video-o1"、均非必填
   * */
    public String prompt;
}
