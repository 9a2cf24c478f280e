/*
 * Holds a path together with two delete flags, canDelete defaulting to true and showDelete to
 * false, and exposes them through getters and setters.
 */
package com.ellerix.main.dv.bean;

public class HeaderBean {
    private String path;
    private boolean canDelete = true;
    private boolean showDelete = false;

    /**
     * Keeps the field defaults: canDelete true and showDelete false.
     */
    public HeaderBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public String toString() {
        return "HeaderBean{" +
                "path='" + path + '\'' +
                ", canDelete=" + canDelete +
                ", showDelete=" + showDelete +
                '}';
    }

    /**
     * Sets all three values, which can override both defaults.
     */
    public HeaderBean(String path, boolean canDelete, boolean showDelete) {
        this.path = path;
        this.canDelete = canDelete;
        this.showDelete = showDelete;
    }
}
