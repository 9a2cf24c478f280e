/*
 * Holds a prompt together with a list of image strings, a timestamp, a feature id, an aspect ratio
 * and a resolution. These are set through the six-argument constructor or one by one through
 * setters, and toString prints every field for logging.
 */
package com.ellerix.main.model;

import java.util.List;

public class AIChangePhotoTwoBean {
    @Override
    public String toString() {
        return "AIChangePhotoTwoBean{" +
                "image=" + image +
                ", prompt='" + prompt + '\'' +
                ", timestamp=" + timestamp +
                ", featureId=" + featureId +
                ", aspect_ratio='" + aspect_ratio + '\'' +
                ", resolution='" + resolution + '\'' +
                '}';
    }

    /**
     * Stored as the given reference with no copy, so later changes to the caller's list show here.
     */
    private List<String> image;
    private String prompt;
    private Long timestamp;
    /**
     * No getter or setter exists for featureId; only the six-argument constructor assigns it and
     * only toString reads it.
     */
    private Integer featureId;
    private String aspect_ratio;
    private String resolution ;

    /**
     * Leaves every field null.
     */
    public AIChangePhotoTwoBean() {
    }

    public AIChangePhotoTwoBean(List<String> image, String prompt, Long timestamp, Integer featureId, String aspect_ratio, String resolution) {
        this.image = image;
        this.prompt = prompt;
        this.timestamp = timestamp;
        this.featureId = featureId;
        this.aspect_ratio = aspect_ratio;
        this.resolution = resolution;
    }

    public String getAspect_ratio() {
        return aspect_ratio;
    }

    public List<String> getImage() {
        return image;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getResolution() {
        return resolution;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setAspect_ratio(String aspect_ratio) {
        this.aspect_ratio = aspect_ratio;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
