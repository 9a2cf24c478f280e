/*
 * Holds a model, an orientation, a prompt and a duration as public Strings with no defaults.
 * duration is text rather than a number, so a value such as "5" is stored as given.
 */
package com.ellerix.main.dv.bean;

public class Text2VideoTemplateBean {
    /**
     * model : 生成参数
     * prompt : 提示词
     * duration : 视频时长
     */
    public String model;
    public String orientation;
    public String prompt;
    public String duration;

    @Override
    public String toString() {
        return "Text2VideoTemplateBean{" +
                "model='" + model + '\'' +
                ", orientation='" + orientation + '\'' +
                ", prompt='" + prompt + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
