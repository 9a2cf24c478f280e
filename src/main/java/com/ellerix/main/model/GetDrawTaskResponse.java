/*
 * Reports a task's status as a state string, a numeric progress, an audit code, a single image URL
 * and a list of ChuZhanImageBean images. Every field is a boxed value or a reference, so anything
 * absent reads as null.
 */
package com.ellerix.main.model;

import java.util.List;

public class GetDrawTaskResponse {
    private String state;
    /**
     * progress is a Double with no range fixed here; callers must check for null before unboxing
     * it.
     */
    private Double progress;
    private Integer audit;
    private String imgUrl;
    /**
     * Both imgUrl and images can be set at the same time, and nothing here chooses between them.
     */
    private List<ChuZhanImageBean> images;

    public Integer getAudit() {
        return audit;
    }

    public List<ChuZhanImageBean> getImages() {
        return images;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Double getProgress() {
        return progress;
    }

    public String getState() {
        return state;
    }

    public void setAudit(Integer audit) {
        this.audit = audit;
    }

    public void setImages(List<ChuZhanImageBean> images) {
        this.images = images;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "GetDrawTaskResponse{" +
                "state='" + state + '\'' +
                ", progress=" + progress +
                ", audit=" + audit +
                ", imgUrl='" + imgUrl + '\'' +
                ", images=" + images +
                '}';
    }
}
