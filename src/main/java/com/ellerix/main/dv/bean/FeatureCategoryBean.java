/*
 * Describes a feature category: id, name, status, minimum version, hot flag, a playState flag and
 * its list of FeatureFunctionBean entries. It is passed between Android components as a
 * Parcelable. equals and hashCode use the same six scalar fields and leave out features, so
 * categories with different feature lists still compare equal and hash alike. The Parcel
 * constructor reads the layout back field by field in the order writeToParcel wrote it.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class FeatureCategoryBean implements Parcelable {

    @Override
    public String toString() {
        return "FeatureCategoryBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", min_version='" + min_version + '\'' +
                ", is_hot=" + is_hot +
                ", features=" + features +
                '}';
    }

    public int id;
    public String name;
    public int status;
    public String min_version;
    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false, and counted by both equals and
     * hashCode.
     */
    public boolean playState = false;
    public int is_hot;

    public List<FeatureFunctionBean> features;


    public FeatureCategoryBean() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof makes a subclass instance unequal to a
        // base-class instance even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        FeatureCategoryBean categoryBean = (FeatureCategoryBean) o;
        return id == categoryBean.id &&
               status == categoryBean.status && playState == categoryBean.playState && is_hot == categoryBean.is_hot &&
                Objects.equals(name, categoryBean.name) &&
                Objects.equals(min_version, categoryBean.min_version);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hash codes in
        // hash-based collections.
        return Objects.hash(id, name, status, min_version, playState, is_hot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeString(this.min_version);
        dest.writeByte(this.playState ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_hot);
        // Each element is written with its own writeToParcel. The reader must rebuild the elements
        // with FeatureFunctionBean.CREATOR, and a null list comes back as null.
        dest.writeTypedList(this.features);
    }

    public FeatureCategoryBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.status = in.readInt();
        this.min_version = in.readString();
        // Any nonzero byte reads as true.
        this.playState = in.readByte() != 0;
        this.is_hot = in.readInt();
        this.features = in.createTypedArrayList(FeatureFunctionBean.CREATOR);
    }

    public static final Creator<FeatureCategoryBean> CREATOR = new Creator<FeatureCategoryBean>() {
        @Override
        public FeatureCategoryBean createFromParcel(Parcel source) {
            return new FeatureCategoryBean(source);
        }

        @Override
        public FeatureCategoryBean[] newArray(int size) {
            return new FeatureCategoryBean[size];
        }
    };
}
