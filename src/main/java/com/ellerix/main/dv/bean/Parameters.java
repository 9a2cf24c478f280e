/*
 * Holds motion, seed and guidance-scale integers plus a negative prompt, used as the parameters
 * part of Options. All four are private with plain getters and setters, and guidanceScale starts
 * at 0 here, whereas PiKaParameters starts it at 12.
 */
package com.ellerix.main.dv.bean;

public class Parameters {
    private int motion;
    private int seed;
    private int guidanceScale;
    private String negativePrompt;

    public Parameters() {
    }

    /**
     * Takes motion, seed, guidanceScale and negativePrompt in that order; the no-argument
     * constructor leaves the ints at 0 and the prompt null.
     */
    public Parameters(int motion, int seed, int guidanceScale, String negativePrompt) {
        this.motion = motion;
        this.seed = seed;
        this.guidanceScale = guidanceScale;
        this.negativePrompt = negativePrompt;
    }

    public int getGuidanceScale() {
        return guidanceScale;
    }

    public int getMotion() {
        return motion;
    }

    public String getNegativePrompt() {
        return negativePrompt;
    }

    public int getSeed() {
        return seed;
    }

    public void setGuidanceScale(int guidanceScale) {
        this.guidanceScale = guidanceScale;
    }

    public void setMotion(int motion) {
        this.motion = motion;
    }

    public void setNegativePrompt(String negativePrompt) {
        this.negativePrompt = negativePrompt;
    }

    public void setSeed(int seed) {
        this.seed = seed;
    }

    @Override
    public String toString() {
        return "Parameters{" +
                "motion=" + motion +
                ", seed=" + seed +
                ", guidanceScale=" + guidanceScale +
                ", negativePrompt='" + negativePrompt + '\'' +
                '}';
    }
}
