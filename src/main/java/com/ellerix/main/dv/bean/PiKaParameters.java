/*
 * A Parcelable set of motion, seed and guidance-scale integers, nested in PikaOptionsBean.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PiKaParameters implements Parcelable {
    public int motion;
    public int seed;
    /**
     * 12 holds only for the no-argument constructor; the Parcel constructor overwrites it with the
     * stored value.
     */
    public int guidanceScale = 12;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PiKaParameters{" +
                "guidanceScale=" + guidanceScale +
                ", motion=" + motion +
                ", seed=" + seed +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.guidanceScale);
        dest.writeInt(this.motion);
        dest.writeInt(this.seed);
    }

    public PiKaParameters() {
    }

    public PiKaParameters(Parcel in) {
        this.guidanceScale = in.readInt();
        this.motion = in.readInt();
        this.seed = in.readInt();
    }

    /**
     * Lets PikaOptionsBean rebuild this object through readParcelable.
     */
    public static final Creator<PiKaParameters> CREATOR = new Creator<PiKaParameters>() {
        @Override
        public PiKaParameters createFromParcel(Parcel source) {
            return new PiKaParameters(source);
        }

        @Override
        public PiKaParameters[] newArray(int size) {
            return new PiKaParameters[size];
        }
    };
}
