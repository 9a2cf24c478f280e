/*
 * Carries one named, typed parameter with a default value, an optional placeholder and an extra
 * string, and can pass through an Android Parcel. Any caller that fills all five fields and writes
 * them to a Parcel gets them back in the same order through CREATOR, which calls the Parcel
 * constructor.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UniverseParamBean implements Parcelable {

    public String name;
    public String type;
    public String default_value;
    public String placeholder;
    public String api_extra_param;

    /**
     * Sets only three fields, so placeholder and api_extra_param stay null until assigned
     * directly.
     */
    public UniverseParamBean(String name, String type, String default_value) {
        this.name = name;
        this.type = type;
        this.default_value = default_value;
    }

    @Override
    public String toString() {
        return "UniverseParamBean{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", default_value='" + default_value + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", apiExtraParam='" + api_extra_param + '\'' +
                '}';
    }


    public UniverseParamBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here (name, type, default_value, placeholder, api_extra_param) must
        // match the read order in the Parcel constructor, or the values land in the wrong fields.
        parcel.writeString(name);
        parcel.writeString(type);
        parcel.writeString(default_value);
        parcel.writeString(placeholder);
        parcel.writeString(api_extra_param);

    }

    /**
     * Reads the five strings in the exact order writeToParcel wrote them; a null string that was
     * written comes back as null.
     */
    public UniverseParamBean(Parcel parcel) {
        this.name = parcel.readString();
        this.type = parcel.readString();
        this.default_value = parcel.readString();
        this.placeholder = parcel.readString();
        this.api_extra_param = parcel.readString();
    }

    /**
     * Android uses this static field to rebuild instances and arrays of this bean from a Parcel.
     */
    public static final Creator<UniverseParamBean> CREATOR = new Creator<UniverseParamBean>() {
        @Override
        public UniverseParamBean createFromParcel(Parcel parcel) {
            return new UniverseParamBean(parcel);
        }

        @Override
        public UniverseParamBean[] newArray(int i) {
            return new UniverseParamBean[i];
        }
    };

}
