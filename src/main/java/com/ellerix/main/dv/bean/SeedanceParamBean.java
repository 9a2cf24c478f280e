/*
 * Carries Seedance generation inputs as public fields. model starts with a fixed default
 * identifier, and every other field stays null or 0 until set.
 */
package com.ellerix.main.dv.bean;

public class SeedanceParamBean {
    /**
     * model : 生成参数
     * prompt : 提示词
     */
    public String model = "seedance-1-0-pro-fast-251015";
    public String resolution;
    public String first_image;
    public String last_image;
    public int duration;
    public String quality;
    public String aspect_ratio;
    public String prompt;

    @Override
    public String toString() {
        // Prints only model, resolution and the two image fields, so duration, quality,
        // aspect_ratio and prompt are absent from the output.
        return "SeedanceParamBean{" +
                "model='" + model + '\'' +
                ", resolution='" + resolution + '\'' +
                ", first_image='" + first_image + '\'' +
                ", last_image='" + last_image + '\'' +
                '}';
    }
}
