/*
 * A Parcelable set of five camera-movement values, each kept as a string and nested in
 * PikaOptionsBean as its camera. writeToParcel and the Parcel constructor handle the fields in
 * declaration order, rotate through pan, and must stay aligned. Any field may be null, since
 * writeString and readString carry null through.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PikaCameraBean implements Parcelable {
    public String rotate; 	// 镜头左右旋转	string	是	"0"
    public String zoom;         // 镜头前后移动	string	是	"1"
    public String tilt;         // 镜头上下移动	string	是	"1"
    public String down;         // 镜头上下旋转	string	是	"1"
    public String pan;         // 镜头左右移动	string	是	"1"

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PikaCameraBean{" +
                "rotate='" + rotate + '\'' +
                ", zoom='" + zoom + '\'' +
                ", tilt='" + tilt + '\'' +
                ", down='" + down + '\'' +
                ", pan='" + pan + '\'' +
                '}';
    }

    /**
     * A new axis must be written here and read at the same position in the Parcel constructor, or
     * every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rotate);
        dest.writeString(this.zoom);
        dest.writeString(this.tilt);
        dest.writeString(this.down);
        dest.writeString(this.pan);
    }

    public PikaCameraBean() {
    }

    public PikaCameraBean(Parcel in) {
        this.rotate = in.readString();
        this.zoom = in.readString();
        this.tilt = in.readString();
        this.down = in.readString();
        this.pan = in.readString();
    }

    /**
     * PikaOptionsBean uses this, with this class's loader, to recreate the camera.
     */
    public static final Creator<PikaCameraBean> CREATOR = new Creator<PikaCameraBean>() {
        @Override
        public PikaCameraBean createFromParcel(Parcel source) {
            return new PikaCameraBean(source);
        }

        @Override
        public PikaCameraBean[] newArray(int size) {
            return new PikaCameraBean[size];
        }
    };
}
