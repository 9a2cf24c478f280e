/*
 * Bundles a frame rate with a Camera and a Parameters object behind private fields and plain
 * accessors; unlike PikaOptionsBean it is not Parcelable.
 */
package com.ellerix.main.dv.bean;

public class Options {
    private int frameRate;
    private Camera camera;
    private Parameters parameters;

    public Options() {
    }

    /**
     * Stores the given Camera and Parameters references as passed; the no-argument constructor
     * leaves frameRate at 0 and both objects null.
     */
    public Options(int frameRate, Camera camera, Parameters parameters) {
        this.frameRate = frameRate;
        this.camera = camera;
        this.parameters = parameters;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "Options{" +
                "frameRate=" + frameRate +
                ", camera=" + camera +
                ", parameters=" + parameters +
                '}';
    }
}
