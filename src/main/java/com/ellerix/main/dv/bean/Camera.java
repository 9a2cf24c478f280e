/*
 * Holds four camera settings (rotate, zoom, tilt and pan) as strings, with plain getters and
 * setters and a text form for logging.
 */
package com.ellerix.main.dv.bean;

public class Camera {
    private String pan;
    private String rotate;
    private String tilt;
    private String zoom;

    public Camera() {
    }

    /**
     * Arguments go rotate, zoom, tilt, pan, not the field declaration order. For example, new
     * Camera("1","2","3","4") sets rotate to 1 and pan to 4.
     */
    public Camera(String str, String str2, String str3, String str4) {
        this.rotate = str;
        this.zoom = str2;
        this.tilt = str3;
        this.pan = str4;
    }

    public String getPan() {
        return this.pan;
    }

    public String getRotate() {
        return this.rotate;
    }

    public String getTilt() {
        return this.tilt;
    }

    public String getZoom() {
        return this.zoom;
    }

    public void setPan(String str) {
        this.pan = str;
    }

    public void setRotate(String str) {
        this.rotate = str;
    }

    public void setTilt(String str) {
        this.tilt = str;
    }

    public void setZoom(String str) {
        this.zoom = str;
    }

    /**
     * Prints the fields in the same order the four-argument constructor takes them.
     */
    public String toString() {
        return "Camera{rotate='" + this.rotate + '\'' + ", zoom='" + this.zoom + '\'' + ", tilt='" + this.tilt + '\'' + ", pan='" + this.pan + '\'' + '}';
    }
}
