/*
 * Holds the data of one image template and passes it through an Android Parcel. Nullable Integer
 * fields are written as a presence byte followed by the value, and the Parcel constructor reads
 * them back in the order writeToParcel writes them. Only some of the fields go through the parcel.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageTemplateBean implements Parcelable {
    /**
     * Boxed, so null is a valid state, and the parcel code keeps it with a marker byte.
     */
    private Integer id;
    private String name;
    private String image;
    private String prompt;
    private String aspect_ratio;
    private Integer style_id;
    private Integer width;
    private Integer height;
    /**
     * Printed by toString, but neither parcelled nor set by any constructor.
     */
    public String current_version;
    public String android_current_version;

    public ImageTemplateBean() {
    }

    /**
     * Reads in writeToParcel's order: id marker, id, four strings, style_id marker, style_id;
     * width, height and the version strings are not read and stay null.
     */
    public ImageTemplateBean(Parcel in) {
        // A 0 byte means the id was null and no int follows; any other byte means an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        image = in.readString();
        prompt = in.readString();
        aspect_ratio = in.readString();
        if (in.readByte() == 0) {
            style_id = null;
        } else {
            style_id = in.readInt();
        }
    }

    public static final Creator<ImageTemplateBean> CREATOR = new Creator<ImageTemplateBean>() {
        @Override
        public ImageTemplateBean createFromParcel(Parcel in) {
            return new ImageTemplateBean(in);
        }

        @Override
        public ImageTemplateBean[] newArray(int size) {
            return new ImageTemplateBean[size];
        }
    };

    public String getAspect_ratio() {
        return aspect_ratio;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrompt() {
        return prompt;
    }

    public Integer getStyle_id() {
        return style_id;
    }

    public Integer getWidth() {
        return width;
    }

    public void setAspect_ratio(String aspect_ratio) {
        this.aspect_ratio = aspect_ratio;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setStyle_id(Integer style_id) {
        this.style_id = style_id;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Log lines from this method start with "MaterialDetails" rather than the class name, and
        // width and height are left out.
        return "MaterialDetails{" +
                "aspectRatio='" + aspect_ratio + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", current_version='" + current_version + '\'' +
                ", android_current_version='" + android_current_version + '\'' +
                ", image='" + image + '\'' +
                ", prompt='" + prompt + '\'' +
                ", styleId=" + style_id +
                '}';
    }

    /**
     * Sets every field except the two version strings.
     */
    public ImageTemplateBean(Integer id, String name, String image, String prompt, String aspect_ratio, Integer style_id, Integer width, Integer height) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.prompt = prompt;
        this.aspect_ratio = aspect_ratio;
        this.style_id = style_id;
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves id, aspect_ratio, style_id, width and height null; the argument order is image, name,
     * prompt, which differs from the field order.
     */
    public ImageTemplateBean(String image, String name, String prompt) {
        this.image = image;
        this.name = name;
        this.prompt = prompt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an id of 12 writes byte 1 then int 12, while a null id writes only byte 0, so
        // the reader must check the byte before reading an int.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(prompt);
        dest.writeString(aspect_ratio);
        // style_id uses the same marker scheme as id, written after the four strings.
        if (style_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(style_id);
        }

    }
}
