/*
 * Extends the base generation parameters with the user's selected duration, model, ratio and
 * resolution, all strings, plus an int template flag. Five constructors let callers fill images
 * only, images with model and prompt, nothing, everything, or only the four selections. The last
 * runs the parent's no-argument constructor implicitly, so images, model and prompt stay null.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class CommonText2VideoParam extends CommonGenerateParam {

    public String selectedDuration;
    public String selectedModel;
    public String selectedRatio;
    public String selectedResolution;

    /**
     * An int rather than a boolean; the class places no limits on its value, and toString puts it
     * in quotes like a string.
     */
    public int isUseTemplate;

    @Override
    public String toString() {
        return "CommonText2VideoParam{" +
                "selectedDuration='" + selectedDuration + '\'' +
                ", selectedModel='" + selectedModel + '\'' +
                ", selectedRatio='" + selectedRatio + '\'' +
                ", selectedResolution='" + selectedResolution + '\'' +
                ", images=" + images +
                ", model='" + model + '\'' +
                ", prompt='" + prompt + '\'' +
                ", isUseTemplate='" + isUseTemplate + '\'' +
                '}';
    }

    public CommonText2VideoParam(List<String> images) {
        super(images);
    }

    public CommonText2VideoParam(List<String> images, String model, String prompt) {
        super(images, model, prompt);
    }

    public CommonText2VideoParam() {
        super();
    }

    /**
     * The inherited fields are set first through super, since Java requires that call before the
     * subclass fields are assigned.
     */
    public CommonText2VideoParam(List<String> images, String model, String prompt, String selectedDuration, String selectedModel, String selectedRatio, String selectedResolution, int isUseTemplate) {
        super(images, model, prompt);
        this.selectedDuration = selectedDuration;
        this.selectedModel = selectedModel;
        this.selectedRatio = selectedRatio;
        this.selectedResolution = selectedResolution;
        this.isUseTemplate = isUseTemplate;
    }

    /**
     * No explicit super call, so the parent's empty constructor runs and the inherited fields
     * remain null.
     */
    public CommonText2VideoParam(String selectedDuration, String selectedModel, String selectedRatio, String selectedResolution) {
        this.selectedDuration = selectedDuration;
        this.selectedModel = selectedModel;
        this.selectedRatio = selectedRatio;
        this.selectedResolution = selectedResolution;
    }
}
