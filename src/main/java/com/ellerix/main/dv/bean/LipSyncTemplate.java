package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One lip-sync template of the digital-human-materials answer: its video and the audio the new
 * video speaks; it travels to the create screen as an intent extra.
 */
public class LipSyncTemplate implements Parcelable {
    public int id;
    public String name;
    public String video;
    public String audio;

    public LipSyncTemplate() {
    }

    protected LipSyncTemplate(Parcel in) {
        id = in.readInt();
        name = in.readString();
        video = in.readString();
        audio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(video);
        dest.writeString(audio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LipSyncTemplate> CREATOR = new Creator<LipSyncTemplate>() {
        @Override
        public LipSyncTemplate createFromParcel(Parcel in) {
            return new LipSyncTemplate(in);
        }

        @Override
        public LipSyncTemplate[] newArray(int size) {
            return new LipSyncTemplate[size];
        }
    };
}
