/*
 * Holds an image URL with an Integer audit value; both start null because only the default
 * constructor exists.
 */
package com.ellerix.main.model;

public class ChuZhanImageBean {
    private String imageUrl;
    /**
     * Boxed, so an audit value that was never set reads as null, not 0.
     */
    private Integer audit;

    public Integer getAudit() {
        return audit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAudit(Integer audit) {
        this.audit = audit;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "ChuZhanImageBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", audit=" + audit +
                '}';
    }
}
