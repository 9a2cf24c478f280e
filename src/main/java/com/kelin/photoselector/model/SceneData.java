/*
 * Carries one ready-made scene between Android components by Parcel: its id, image and thumbnail
 * URLs, name, prompt and a mutable checked flag. Equality and the hash code use only the id. Two
 * scenes with the same id but different URLs or checked state therefore count as equal, for
 * example in a list's contains or remove.
 */
package com.kelin.photoselector.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A ready-made scene (background picture) offered on the selector's scene tab. */
public class SceneData implements Parcelable {
    private final String id;
    private final String imageUrl;
    private final String thumbnailUrl;
    private final String name;
    private final String prompt;
    private boolean checked;

    public SceneData(String id, String imageUrl, String thumbnailUrl, String name, String prompt) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.name = name;
        this.prompt = prompt;
    }

    protected SceneData(Parcel in) {
        // The five strings are read in writeToParcel's order: id, imageUrl, thumbnailUrl, name,
        // prompt. Java evaluates arguments left to right, so each read lands in its field.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        // Read after the strings, matching the single byte written last. Any nonzero byte counts
        // as checked.
        checked = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrompt() {
        return prompt;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        // Both equals and hashCode dereference id, so a scene needs a non-null id.
        return other instanceof SceneData && ((SceneData) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(name);
        dest.writeString(prompt);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneData> CREATOR = new Creator<SceneData>() {
        @Override
        public SceneData createFromParcel(Parcel in) {
            return new SceneData(in);
        }

        @Override
        public SceneData[] newArray(int size) {
            return new SceneData[size];
        }
    };
}
