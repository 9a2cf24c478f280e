/*
 * Holds one appearance record with boxed numbers, strings and a double, and implements Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor must
 * stay in step: each boxed number is preceded by a presence byte, and strings go straight through
 * writeString and readString. Field order and the marker scheme are therefore shared by the two
 * methods, and CREATOR connects the reading side to the framework.
 */
package com.ellerix.main.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desction:出站造型
 */
public class ChuZhanAppearance  implements Parcelable {
    /**
     * female : 2
     * male : 1
     */
    public static Integer M = 1;
    /**
     * Shared code values: M, F and All are 1, 2 and 3, and AdvancedYes and AdvancedNo are 1 and 2.
     * They are non-final static fields, so any code can reassign them at run time.
     */
    public static Integer F = 2;
    public static Integer All = 3;
    public static Integer AdvancedYes = 1;
    public static Integer AdvancedNo = 2;

    /**
     * The numeric fields are boxed so that absence is kept as null, and writeToParcel and the
     * Parcel constructor both preserve it.
     */
    private Integer id;
    private String name;
    private String photo;
    private Integer gender;
    private Integer sort;
    private Integer is_advanced;
    private String positive_prompt;
    private String negative_prompt;
    private Integer model_num;
    private Integer width;
    private Integer height;
    /**
     * The only double field; it is written with writeDouble, not writeInt.
     */
    private Double redraw_range;
    private String posture_diagram;



    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIs_advanced() {
        return is_advanced;
    }

    public Integer getModel_num() {
        return model_num;
    }

    public String getName() {
        return name;
    }

    public String getNegative_prompt() {
        return negative_prompt;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPositive_prompt() {
        return positive_prompt;
    }

    public String getPosture_diagram() {
        return posture_diagram;
    }

    public Double getRedraw_range() {
        return redraw_range;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getWidth() {
        return width;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_advanced(Integer is_advanced) {
        this.is_advanced = is_advanced;
    }

    public void setModel_num(Integer model_num) {
        this.model_num = model_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNegative_prompt(String negative_prompt) {
        this.negative_prompt = negative_prompt;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPositive_prompt(String positive_prompt) {
        this.positive_prompt = positive_prompt;
    }

    public void setPosture_diagram(String posture_diagram) {
        this.posture_diagram = posture_diagram;
    }

    public void setRedraw_range(Double redraw_range) {
        this.redraw_range = redraw_range;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "ChuZhanAppearance{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", gender=" + gender +
                ", sort=" + sort +
                ", is_advanced=" + is_advanced +
                ", positive_prompt='" + positive_prompt + '\'' +
                ", negative_prompt='" + negative_prompt + '\'' +
                ", model_num=" + model_num +
                ", width=" + width +
                ", height=" + height +
                ", redraw_range=" + redraw_range +
                ", posture_diagram='" + posture_diagram + '\'' +
                '}';
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Presence marker: byte 0 means null and no value follows, while byte 1 is followed by the
        // int; for example, id 7 writes 1 then 7, and a null id writes only 0.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // Strings need no marker because writeString can carry null itself.
        dest.writeString(this.name);
        dest.writeString(this.photo);
        if (this.gender == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.gender);
        }
        if (this.sort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sort);
        }
        if (this.is_advanced == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.is_advanced);
        }
        dest.writeString(this.positive_prompt);
        dest.writeString(this.negative_prompt);
        if (this.model_num == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.model_num);
        }
        if (this.width == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.width);
        }
        if (this.height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.height);
        }
        // Same marker pattern, but the value is written as a double, so the reader must call
        // readDouble at this point.
        if (this.redraw_range == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.redraw_range);
        }
        // Written last; a new field must be added at the same position in both this method and the
        // Parcel constructor.
        dest.writeString(this.posture_diagram);
    }

    public ChuZhanAppearance() {
    }

    /**
     * Builds a record with only id set; every other field stays null and is written with a 0
     * marker.
     */
    public ChuZhanAppearance(Integer id) {
        this.id=id;
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A marker byte of 0 restores null and skips
     * the value, and any other byte means the number follows.
     */
    public ChuZhanAppearance(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.name = in.readString();
        this.photo = in.readString();
        if (in.readByte() == 0) {
            this.gender = null;
        } else {
            this.gender = in.readInt();
        }
        if (in.readByte() == 0) {
            this.sort = null;
        } else {
            this.sort = in.readInt();
        }
        if (in.readByte() == 0) {
            this.is_advanced = null;
        } else {
            this.is_advanced = in.readInt();
        }
        this.positive_prompt = in.readString();
        this.negative_prompt = in.readString();
        if (in.readByte() == 0) {
            this.model_num = null;
        } else {
            this.model_num = in.readInt();
        }
        if (in.readByte() == 0) {
            this.width = null;
        } else {
            this.width = in.readInt();
        }
        if (in.readByte() == 0) {
            this.height = null;
        } else {
            this.height = in.readInt();
        }
        if (in.readByte() == 0) {
            this.redraw_range = null;
        } else {
            // Paired with writeDouble; reading an int here would shift every later read.
            this.redraw_range = in.readDouble();
        }
        // Matches the final writeString in writeToParcel.
        this.posture_diagram = in.readString();
    }

    /**
     * Framework entry point for rebuilding instances from a Parcel; createFromParcel delegates to
     * the Parcel constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<ChuZhanAppearance> CREATOR = new Creator<ChuZhanAppearance>() {
        @Override public ChuZhanAppearance createFromParcel(Parcel source) {
            return new ChuZhanAppearance(source);
        }

        @Override public ChuZhanAppearance[] newArray(int size) {
            return new ChuZhanAppearance[size];
        }
    };
}
