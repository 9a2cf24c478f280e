/*
 * Extends the shared text-to-video parameters with orientation, size and a numeric duration.
 * Inherited fields images, model and prompt, plus the selected duration, model, ratio and
 * resolution and the template flag, come from CommonText2VideoParam. The six-argument constructor
 * assigns the three inherited fields directly after the superclass no-argument constructor runs.
 * The eleven-argument constructor passes eight values to the superclass constructor, then sets the
 * three fields declared here. toString prints both sets of fields.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class YunwuSoraGenerateParam extends CommonText2VideoParam {
    public String orientation;
    public String size;
    /**
     * Boxed Integer, separate from the inherited selectedDuration string, so the two can disagree.
     */
    public Integer duration;

    public YunwuSoraGenerateParam() {
    }


    /**
     * Assigns images, model and prompt itself; the selected values and isUseTemplate keep whatever
     * the superclass no-argument constructor leaves.
     */
    public YunwuSoraGenerateParam(List<String> images, String model, String prompt, String orientation, String size, Integer duration) {
        this.images = images;
        this.model = model;
        this.prompt = prompt;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
    }


    /**
     * Forwards images, model, prompt, the four selected values and isUseTemplate to the
     * superclass, then sets orientation, size and duration.
     */
    public YunwuSoraGenerateParam(List<String> images, String model, String prompt, String orientation, String size, Integer duration, String selectedDuration, String selectedModel, String selectedRatio, String selectedResolution, int isUseTemplate) {
        super(images, model, prompt, selectedDuration, selectedModel, selectedRatio, selectedResolution, isUseTemplate);
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "YunwuSoraGenerateParam{" +
                "orientation='" + orientation + '\'' +
                ", size='" + size + '\'' +
                ", duration=" + duration +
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
