/*
 * Holds one material record: media URLs, a prompt, version strings, a sort key, a category and
 * related ids. Callers use it through getters and setters, and Android components pass it to each
 * other as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with matching types. CREATOR is
 * how Android rebuilds an instance from that stream and allocates typed arrays.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomMaterial implements Parcelable {

    private int id;
    private String thumbnail;
    private String image;
    private String image_webp;
    private String video;
    private String prompt;
    private String current_version;
    private int sort;
    /**
     * Written with writeStringList and read back with createStringArrayList, so a null list comes
     * back as null and a non-null list comes back as a new ArrayList.
     */
    private List<String> relation_ids;
    private int category;
    private String ios_current_version;
    private String android_current_version;
    private String name_en;

    @Override
    public String toString() {
        // Prints every field, including name, which is declared further down the class.
        return "CustomMaterial{" +
                "id=" + id +
                ", thumbnail='" + thumbnail + '\'' +
                ", image='" + image + '\'' +
                ", image_webp='" + image_webp + '\'' +
                ", video='" + video + '\'' +
                ", prompt='" + prompt + '\'' +
                ", current_version='" + current_version + '\'' +
                ", sort=" + sort +
                ", relation_ids=" + relation_ids +
                ", category=" + category +
                ", ios_current_version='" + ios_current_version + '\'' +
                ", android_current_version='" + android_current_version + '\'' +
                ", name_en='" + name_en + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getAndroid_current_version() {
        return android_current_version;
    }

    public int getCategory() {
        return category;
    }

    public String getCurrent_version() {
        return current_version;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage_webp() {
        return image_webp;
    }

    public String getIos_current_version() {
        return ios_current_version;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getPrompt() {
        return prompt;
    }

    public List<String> getRelation_ids() {
        return relation_ids;
    }

    public int getSort() {
        return sort;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }

    public void setAndroid_current_version(String android_current_version) {
        this.android_current_version = android_current_version;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_webp(String image_webp) {
        this.image_webp = image_webp;
    }

    public void setIos_current_version(String ios_current_version) {
        this.ios_current_version = ios_current_version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setRelation_ids(List<String> relation_ids) {
        this.relation_ids = relation_ids;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Declared apart from the other fields but still part of the parcel layout, where it is
     * written last and read last.
     */
    private String name;

    /**
     * Leaves every field at its Java default (null strings and list, zero ints) until the setters
     * fill them in.
     */
    public CustomMaterial() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, six strings, sort, the id list, category, three strings, then name.
        // The Parcel constructor reads in this same order, so adding or moving a field here
        // without the matching change there shifts every later read.
        dest.writeInt(this.id);
        dest.writeString(this.thumbnail);
        dest.writeString(this.image);
        dest.writeString(this.image_webp);
        dest.writeString(this.video);
        dest.writeString(this.prompt);
        dest.writeString(this.current_version);
        dest.writeInt(this.sort);
        dest.writeStringList(this.relation_ids);
        dest.writeInt(this.category);
        dest.writeString(this.ios_current_version);
        dest.writeString(this.android_current_version);
        dest.writeString(this.name_en);
        dest.writeString(this.name);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. Each readInt
     * or readString consumes the next value, so one read out of place misassigns every field after
     * it.
     */
    public CustomMaterial(Parcel in) {
        this.id = in.readInt();
        this.thumbnail = in.readString();
        this.image = in.readString();
        this.image_webp = in.readString();
        this.video = in.readString();
        this.prompt = in.readString();
        this.current_version = in.readString();
        this.sort = in.readInt();
        this.relation_ids = in.createStringArrayList();
        this.category = in.readInt();
        this.ios_current_version = in.readString();
        this.android_current_version = in.readString();
        this.name_en = in.readString();
        this.name = in.readString();
    }

    /**
     * Android's parceling looks up this static field by name. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<CustomMaterial> CREATOR = new Parcelable.Creator<CustomMaterial>() {
        @Override
        public CustomMaterial createFromParcel(Parcel source) {
            return new CustomMaterial(source);
        }

        @Override
        public CustomMaterial[] newArray(int size) {
            return new CustomMaterial[size];
        }
    };
}
