/*
 * Holds one step's generation settings (prompt, image list, duration, resolution, ratio and
 * template) behind getters and setters, and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order and with matching types, because a Parcel stores no field names. A new field therefore has
 * to go in at the same position in both. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StepParam implements Parcelable {
    private String prompt;
    private List<String> images;
    private int duration;
    private String resolution;
    private String ratio;
    private String template;

    public StepParam(Parcel in) {
        prompt = in.readString();
        // createStringArrayList pairs with writeStringList, so a null list that was written out
        // comes back as null.
        images = in.createStringArrayList();
        duration = in.readInt();
        resolution = in.readString();
        ratio = in.readString();
        template = in.readString();
    }

    public StepParam() {
    }

    public int getDuration() {
        return duration;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getRatio() {
        return ratio;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTemplate() {
        return template;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up here.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    @Override
    public String toString() {
        return "StepParam{" +
                "prompt='" + prompt + '\'' +
                ", images=" + images +
                ", duration=" + duration +
                ", resolution='" + resolution + '\'' +
                ", ratio='" + ratio + '\'' +
                ", template='" + template + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prompt);
        dest.writeStringList(images);
        dest.writeInt(duration);
        dest.writeString(resolution);
        dest.writeString(ratio);
        dest.writeString(template);
    }

    /**
     * Parcelable requires a public static field named CREATOR, which Android looks up by
     * reflection when unparcelling.
     */
    public static final Creator<StepParam> CREATOR = new Creator<StepParam>() {
        @Override
        public StepParam createFromParcel(Parcel in) {
            return new StepParam(in);
        }

        @Override
        public StepParam[] newArray(int size) {
            return new StepParam[size];
        }
    };
}
