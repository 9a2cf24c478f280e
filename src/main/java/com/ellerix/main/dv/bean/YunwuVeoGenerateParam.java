/*
 * Extends the shared text-to-video parameters with an aspect_ratio string. The constructors range
 * from none to nine arguments and each passes its shared values to the matching
 * CommonText2VideoParam constructor; only the four and nine-argument forms set aspect_ratio.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class YunwuVeoGenerateParam extends CommonText2VideoParam {
    public String aspect_ratio;

    public YunwuVeoGenerateParam() {
    }


    /**
     * Passes only images on; aspect_ratio stays null.
     */
    public YunwuVeoGenerateParam(List<String> images) {
        super(images);

    }

    /**
     * Leaves aspect_ratio null after the superclass sets images, model and prompt.
     */
    public YunwuVeoGenerateParam(List<String> images, String model, String prompt) {
        super(images, model, prompt);
    }

    /**
     * Same as the three-argument form, plus aspect_ratio.
     */
    public YunwuVeoGenerateParam(List<String> images, String model, String prompt, String aspect_ratio) {
        super(images, model, prompt);
        this.aspect_ratio = aspect_ratio;
    }


    /**
     * Forwards eight shared values to the superclass, then sets aspect_ratio.
     */
    public YunwuVeoGenerateParam(List<String> images, String model, String prompt, String aspect_ratio, String selectedDuration, String selectedModel, String selectedRatio, String selectedResolution, int isUseTemplate) {
        super(images, model, prompt, selectedDuration, selectedModel, selectedRatio, selectedResolution, isUseTemplate);
        this.aspect_ratio = aspect_ratio;
    }

    @Override
    public String toString() {
        return "YunwuVeoGenerateParam{" +
                "aspect_ratio='" + aspect_ratio + '\'' +
                ", selectedDuration='" + selectedDuration + '\'' +
                ", selectedModel='" + selectedModel + '\'' +
                ", selectedRatio='" + selectedRatio + '\'' +
                ", selectedResolution='" + selectedResolution + '\'' +
                ", isUseTemplate=" + isUseTemplate +
                ", images=" + images +
                ", model='" + model + '\'' +
                ", prompt='" + prompt + '\'' +
                '}';
    }
}
