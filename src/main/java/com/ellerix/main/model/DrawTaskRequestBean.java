/*
 * Describes a generation request: prompt and negative prompt, a model style id, output width and
 * height, a step count, an optional source image with a denoising strength, a consumption-preview
 * flag, a ChuzhanControlnet block and a map of image option flags. A request is built either empty
 * plus setters, or through the eight-argument constructor, which covers only the core fields.
 * Every getter returns the stored value unchanged.
 */
package com.ellerix.main.model;

import java.util.Map;

public class DrawTaskRequestBean {
    private String prompt;
    private String negativePrompt;
    private String modelStyleId;
    /**
     * Width, height and steps are boxed, so each stays null until set; there is no range check or
     * default size here.
     */
    private Integer width;
    private Integer height;
    private Integer steps;
    /**
     * img pairs with denoisingStrength; both are free-form, and nothing here ties one to the other
     * or bounds the strength.
     */
    private String img;
    private Double denoisingStrength;
    /**
     * This is the only field with an initializer, so it starts as false rather than null. Both
     * constructors keep that default, so it becomes true only through setPredictConsume, and
     * passing null to that setter makes it null.
     */
    private Boolean predictConsume = false;
    private ChuzhanControlnet controlnet;
    /**
     * Maps an option name to an on/off flag. The caller's map reference is stored, the field is
     * null until set, and no keys are defined here.
     */
    private Map<String, Boolean> imgOptions;

    /**
     * Leaves every field null except predictConsume, which stays false.
     */
    public DrawTaskRequestBean() {
    }

    public ChuzhanControlnet getControlnet() {
        return controlnet;
    }

    public Double getDenoisingStrength() {
        return denoisingStrength;
    }

    public Integer getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public Map<String, Boolean> getImgOptions() {
        return imgOptions;
    }

    public String getModelStyleId() {
        return modelStyleId;
    }

    public String getNegativePrompt() {
        return negativePrompt;
    }

    public Boolean getPredictConsume() {
        return predictConsume;
    }

    public String getPrompt() {
        return prompt;
    }

    public Integer getSteps() {
        return steps;
    }

    public Integer getWidth() {
        return width;
    }

    public void setControlnet(ChuzhanControlnet controlnet) {
        this.controlnet = controlnet;
    }

    public void setDenoisingStrength(Double denoisingStrength) {
        this.denoisingStrength = denoisingStrength;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgOptions(Map<String, Boolean> imgOptions) {
        this.imgOptions = imgOptions;
    }

    public void setModelStyleId(String modelStyleId) {
        this.modelStyleId = modelStyleId;
    }

    public void setNegativePrompt(String negativePrompt) {
        this.negativePrompt = negativePrompt;
    }

    public void setPredictConsume(Boolean predictConsume) {
        this.predictConsume = predictConsume;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "DrawTaskRequestBean{" +
                "prompt='" + prompt + '\'' +
                ", negativePrompt='" + negativePrompt + '\'' +
                ", modelStyleId='" + modelStyleId + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", steps=" + steps +
                ", img='" + img + '\'' +
                ", denoisingStrength=" + denoisingStrength +
                ", predictConsume=" + predictConsume +
                ", controlnet=" + controlnet +
                ", imgOptions=" + imgOptions +
                '}';
    }

    /**
     * Fills the eight core fields in declaration order. predictConsume stays false and controlnet
     * and imgOptions stay null, so those need their setters afterwards.
     */
    public DrawTaskRequestBean(String prompt, String negativePrompt, String modelStyleId, Integer width, Integer height, Integer steps, String img, Double denoisingStrength) {
        this.prompt = prompt;
        this.negativePrompt = negativePrompt;
        this.modelStyleId = modelStyleId;
        this.width = width;
        this.height = height;
        this.steps = steps;
        this.img = img;
        this.denoisingStrength = denoisingStrength;
    }
}
