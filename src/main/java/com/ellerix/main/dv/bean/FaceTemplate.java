/*
 * Holds one template's id, name and URL, and carries them between screens as a Parcelable that is
 * written and read field by field.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One face-swap template video of the merge_video_face_videos answer; it travels to the create
 * screen as an intent extra.
 */
public class FaceTemplate implements Parcelable {
    public int id;
    public String name;
    public String url;

    public FaceTemplate() {
    }

    /**
     * Reads in the order writeToParcel writes: id, name, url. Changing one order without the other
     * shifts every later field.
     */
    protected FaceTemplate(Parcel in) {
        id = in.readInt();
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<FaceTemplate> CREATOR = new Creator<FaceTemplate>() {
        @Override
        public FaceTemplate createFromParcel(Parcel in) {
            return new FaceTemplate(in);
        }

        @Override
        public FaceTemplate[] newArray(int size) {
            return new FaceTemplate[size];
        }
    };
}
