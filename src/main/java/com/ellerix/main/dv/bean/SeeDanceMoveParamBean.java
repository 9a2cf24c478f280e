/*
 * Adds images and video strings, a long duration and a quality defaulting to "720p" to the prompt
 * and model inherited from CommonGenerateParam.
 */
package com.ellerix.main.dv.bean;

public class SeeDanceMoveParamBean extends CommonGenerateParam {
    public String images;
    public String video;
    public long duration;

    public String quality = "720p";

    @Override
    public String toString() {
        // Prints under the label DuomiPixverseParamBean and omits duration and quality.
        return "DuomiPixverseParamBean{" +
                "image='" + images + '\'' +
                "video='" + video + '\'' +
                ", prompt='" + prompt + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}
