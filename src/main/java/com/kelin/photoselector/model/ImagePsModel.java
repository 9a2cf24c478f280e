/*
 * Describes one image slot: a display name, an optional url and value, and the limits a picked
 * image must meet. Those limits are side lengths between min and max, a file size cap in bytes and
 * a maximum width-to-height ratio. The two checks compare a candidate's width, height and size
 * against these fields. The model travels between components as a Parcelable, and writeToParcel
 * and the Parcel constructor use the same field order. The header flag is not part of the parcel.
 */
package com.kelin.photoselector.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePsModel implements Parcelable {

    public ImagePsModel(String url, String name) {
        this.url = url;
        this.name = name;
    }

    private String tid;

    private String url;

    private String name;

    private String value;

    private int max;

    private int min;

    private double ratio;

    private long maxSize;

    private String imageProcess;

    private int drawableId;

    /**
     * Not written to the parcel, so a copy read back from a Parcel starts from this false default.
     */
    private Boolean isHeader = false;

    private String limit;

    public ImagePsModel(String name, int drawableId, boolean isHeader) {
        this.name = name;
        this.drawableId = drawableId;
        this.isHeader = isHeader;
    }

    /**
     * tag is stored as drawableId and id as tid, so getDrawableId and getTid return them.
     */
    public ImagePsModel(int tag, String url, String imageProcess, String name, String value, int max, int min, double ratio, long maxSize, String limit, String id) {
        this.tid = id;
        this.url = url;
        this.name = name;
        this.max = max;
        this.min = min;
        this.ratio = ratio;
        // maxSize is given in MB
        this.maxSize = maxSize * 1048576L;
        this.imageProcess = imageProcess;
        this.value = value;
        this.drawableId = tag;
        this.limit = limit;
    }

    public String getTid() {
        return tid;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public String getImageProcess() {
        return imageProcess;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public double getRatio() {
        return ratio;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getLimit() {
        return limit;
    }

    public boolean isSideValid(int width, int height, long size) {
        // Checks only the side bounds, min to max inclusive for both width and height. The
        // non-short-circuit & evaluates every comparison.
        return width <= this.max & height <= this.max & width >= this.min & height >= this.min;
    }

    public boolean isValid(int width, int height, long size) {
        // Adds the byte cap and the aspect limit to the side bounds, and a ratio of 0 turns the
        // aspect limit off. For example, with ratio 1.5 a 1920x1080 image gives 1.78 and fails,
        // while 1080x1920 gives 0.56 and passes. An image exactly at the ratio passes, since only
        // a larger value is rejected.
        return width <= this.max & height <= this.max & width >= this.min & height >= this.min && size <= this.maxSize
                && (!((double) width / height > ratio) || ratio == 0);
    }

    public void setHeader(Boolean header) {
        isHeader = header;
    }

    public Boolean getHeader() {
        return isHeader;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String toString() {
        return "ImagePsModel{" +
                "tid='" + tid + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", max=" + max +
                ", min=" + min +
                ", ratio=" + ratio +
                ", maxSize=" + maxSize +
                ", imageProcess='" + imageProcess + '\'' +
                ", drawable=" + drawableId +
                ", limit='" + limit + '\'' +
                '}';
    }

    public static final Creator<ImagePsModel> CREATOR = new Creator<ImagePsModel>() {
        @Override
        public ImagePsModel createFromParcel(Parcel in) {
            return new ImagePsModel(in);
        }

        @Override
        public ImagePsModel[] newArray(int size) {
            return new ImagePsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in exactly this order, or values land in the
        // wrong fields.
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(max);
        dest.writeInt(min);
        dest.writeDouble(ratio);
        dest.writeLong(maxSize);
        dest.writeString(imageProcess);
        dest.writeInt(drawableId);
        dest.writeString(limit);
        dest.writeString(tid);
    }

    public ImagePsModel(Parcel in) {
        url = in.readString();
        name = in.readString();
        value = in.readString();
        max = in.readInt();
        min = in.readInt();
        ratio = in.readDouble();
        // maxSize was written already in bytes, so it is read back as it is, without the MB
        // scaling of the long constructor.
        maxSize = in.readLong();
        imageProcess = in.readString();
        drawableId = in.readInt();
        limit = in.readString();
        tid = in.readString();
    }
}
