/*
 * Represents one background material entry: media URLs, a prompt, version strings, a sort value, a
 * category and related ids. It is Parcelable, so it can be passed between Android components.
 * toScene turns an entry into a SceneData built from its id as text, its image and its thumbnail,
 * and toScenes maps a whole list in order and logs the result. writeToParcel and the Parcel
 * constructor must handle the same thirteen fields in the same order and with the same types,
 * because a Parcel carries no field names.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.kelin.photoselector.model.SceneData;

import java.util.ArrayList;
import java.util.List;

import app.bean.AppLogger;

public class CustomBgMaterial implements Parcelable {

    private static final String TAG = "CustomBgMaterial";

    private int id;
    private String thumbnail;
    private String image;
    private String video;
    private String prompt;
    private String current_version;
    private int sort;
    private List<String> relation_ids;
    private int category;
    private String ios_current_version;
    private String android_current_version;
    private String name_en;
    private String name;

    /**
     * A null list throws NullPointerException, because the for-each loop needs an iterator, while
     * an empty list gives an empty result. Each toScene call also logs, so three entries produce
     * four log lines.
     */
    public static ArrayList<SceneData> toScenes(List<CustomBgMaterial> customBgMaterials) {
        ArrayList<SceneData> sceneDataList = new ArrayList<>();
        for (CustomBgMaterial customBgMaterial : customBgMaterials) {
            sceneDataList.add(customBgMaterial.toScene());
        }

        AppLogger.INSTANCE.d(TAG, "sceneDataList = "  +sceneDataList);
        return sceneDataList;
    }

    public SceneData toScene() {
        // The id becomes text by concatenation, so id 42 gives "42". Image and thumbnail are
        // passed as they are, including null.
        SceneData sceneData = new SceneData(id+"", image, thumbnail,"", "");
        AppLogger.INSTANCE.d(TAG, "sceneData = " + sceneData);
        return sceneData;
    }

    /**
     * The platform looks up this public static field by name to rebuild instances.
     * createFromParcel defers to the Parcel constructor, and newArray supplies typed arrays for
     * parceled arrays.
     */
    public static final Creator<CustomBgMaterial> CREATOR = new Creator<CustomBgMaterial>() {
        @Override
        public CustomBgMaterial createFromParcel(Parcel in) {
            return new CustomBgMaterial(in);
        }

        @Override
        public CustomBgMaterial[] newArray(int size) {
            return new CustomBgMaterial[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this empty
     * constructor must be written out. Ints start at 0 and references at null.
     */
    public CustomBgMaterial() {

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

    @Override
    public String toString() {
        return "CustomBgMaterial{" +
                "id=" + id +
                ", thumbnail='" + thumbnail + '\'' +
                ", image='" + image + '\'' +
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

    @Override
    public int describeContents() {
        // Zero means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id, thumbnail, image, video, prompt, current_version,
        // sort, relation_ids, category, then the iOS and Android versions, name_en and name.
        // Adding or moving a write without the matching read shifts every later value.
        dest.writeInt(this.id);
        dest.writeString(this.thumbnail);
        dest.writeString(this.image);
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

    public CustomBgMaterial(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. For example, swapping the sort and
        // category reads would silently exchange their values, since both are ints.
        this.id = in.readInt();
        this.thumbnail = in.readString();
        this.image = in.readString();
        this.video = in.readString();
        this.prompt = in.readString();
        this.current_version = in.readString();
        this.sort = in.readInt();
        // A list written as null comes back null; otherwise it comes back as a new ArrayList with
        // the same strings in the same order.
        this.relation_ids = in.createStringArrayList();
        this.category = in.readInt();
        this.ios_current_version = in.readString();
        this.android_current_version = in.readString();
        this.name_en = in.readString();
        this.name = in.readString();
    }
}
