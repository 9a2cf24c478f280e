package com.ellerix.main.dv.bean;

/**
 * Text-to-video settings. Same defaults as the image variant, plus ratio, and no image fields.
 */
public class KLing30T2VBean {
    /*
    * 	enum: kling-v3	固定传"kling-v3"	String	否	kling-v3
	    enum:23	模型版本	String	否	model_name="kling-v3"、mode="std"	23
        enum:7	模型版本	String	否	model_name="kling-v3"、mode="pro"	7
    * */
    public String model_name = "kling-v3";

    /**
     * Starts as null and has no default, so callers must set it.
     */
    public String prompt;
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
    *
    * enum:off	off：生成无声视频	,on：生成有声视频	String	off
    * */
    public String sound = "off";
    /*
    * enum: 16:9	生成视频画面纵横比（宽:高）。注：使用视频为模板时非必填，请参考template_id说明
    * 取值范围：
        16:9
        9:16
        ......
    * */
    public String ratio = "1:1";

    /**
     * Has the same default as model_name, so changing the model means updating both fields.
     */
    public String model = "kling-v3";

    @Override
    public String toString() {
        return "KLing30T2VBean{" +
                "model_name='" + model_name + '\'' +
                ", prompt='" + prompt + '\'' +
                ", duration=" + duration +
                ", mode='" + mode + '\'' +
                ", cfg_scale=" + cfg_scale +
                ", sound='" + sound + '\'' +
                ", ratio='" + ratio + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}
