/*
 * Holds the parameters attached to a job record, travelling inside JobInfo as its nested param
 * Parcelable. writeToParcel and the Parcel constructor walk the same eleven values in the same
 * order, which differs from the declaration order, and options is nested as a PikaOptionsBean.
 * img_url and quality are not written, so they come back null after a round trip.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamBean implements Parcelable {
    public String promptText;
    public String video;
    public String prompt;
    public String template_id;
    public PikaOptionsBean options;
    public String image;
    public String selectedDuration;
    public String selectedRatio;
    public String selectedModel;
    public String selectedResolution;
    public int isUseTemplate;//1是非模板，2是模板
    public String img_url;
    //    1080p 720p 480p 360p 四个档位
    public String quality;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints isUseTemplate under the label isSelectTemplate and leaves out img_url and quality.
     */
    @Override
    public String toString() {
        return "ParamBean{" +
                "promptText='" + promptText + '\'' +
                ", video='" + video + '\'' +
                ", prompt='" + prompt + '\'' +
                ", template_id='" + template_id + '\'' +
                ", options=" + options +
                ", image='" + image + '\'' +
                ", selectedDuration='" + selectedDuration + '\'' +
                ", selectedRatio='" + selectedRatio + '\'' +
                ", selectedModel='" + selectedModel + '\'' +
                ", selectedResolution='" + selectedResolution + '\'' +
                ", isSelectTemplate=" + isUseTemplate +
                '}';
    }

    /**
     * This order is the parcel layout: video follows template_id, and isUseTemplate is the final
     * int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promptText);
        dest.writeString(this.prompt);
        dest.writeString(this.template_id);
        dest.writeString(this.video);
        dest.writeParcelable(this.options, flags);
        dest.writeString(this.image);
        dest.writeString(this.selectedDuration);
        dest.writeString(this.selectedRatio);
        dest.writeString(this.selectedModel);
        dest.writeString(this.selectedResolution);
        dest.writeInt(this.isUseTemplate);
    }

    public ParamBean() {
    }

    /**
     * Must read in writeToParcel's order; options needs PikaOptionsBean's class loader so that its
     * CREATOR can be found.
     */
    public ParamBean(Parcel in) {
        this.promptText = in.readString();
        this.prompt = in.readString();
        this.template_id = in.readString();
        this.video = in.readString();
        this.options = in.readParcelable(PikaOptionsBean.class.getClassLoader());
        this.image = in.readString();
        this.selectedDuration = in.readString();
        this.selectedRatio = in.readString();
        this.selectedModel = in.readString();
        this.selectedResolution = in.readString();
        this.isUseTemplate = in.readInt();
    }

    /**
     * Used by readParcelable in JobInfo to rebuild the nested param object.
     */
    public static final Creator<ParamBean> CREATOR = new Creator<ParamBean>() {
        @Override
        public ParamBean createFromParcel(Parcel source) {
            return new ParamBean(source);
        }

        @Override
        public ParamBean[] newArray(int size) {
            return new ParamBean[size];
        }
    };
}
