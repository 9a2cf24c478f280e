/*
 * Parcelable options nested in ParamBean: a frame rate, an image string, and nested PiKaParameters
 * and PikaCameraBean objects. Each nested object is written with writeParcelable and read back
 * with its own class's loader, so a null child round-trips as null.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PikaOptionsBean implements Parcelable {
    /**
     * 24 holds only for the no-argument constructor; the Parcel constructor replaces it.
     */
    public int frameRate = 24;
    public PiKaParameters parameters;
    public PikaCameraBean camera;
    public String image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PikaOptionsBean{" +
                "frameRate=" + frameRate +
                ", piKaParameters=" + parameters +
                ", pikaCameraBean=" + camera +
                '}';
    }

    /**
     * image is written second although it is declared last, and toString omits it; the Parcel
     * constructor follows this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.frameRate);
        dest.writeString(this.image);
        dest.writeParcelable(this.parameters, flags);
        dest.writeParcelable(this.camera, flags);
    }

    public PikaOptionsBean() {
    }

    public PikaOptionsBean(Parcel in) {
        this.frameRate = in.readInt();
        this.image = in.readString();
        this.parameters = in.readParcelable(PiKaParameters.class.getClassLoader());
        this.camera = in.readParcelable(PikaCameraBean.class.getClassLoader());
    }

    public static final Creator<PikaOptionsBean> CREATOR = new Creator<PikaOptionsBean>() {
        @Override
        public PikaOptionsBean createFromParcel(Parcel source) {
            return new PikaOptionsBean(source);
        }

        @Override
        public PikaOptionsBean[] newArray(int size) {
            return new PikaOptionsBean[size];
        }
    };
}
