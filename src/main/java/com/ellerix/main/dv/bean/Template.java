/*
 * Models a template item with display media, generation settings (style, motion, guidance, seed,
 * camera moves), versions and timestamps, and passes it between Android components as a
 * Parcelable. calculateItemHeight turns the stored width and height into calculatedHeight for a
 * given item width. A transient AtomicBoolean tracks a play flag that is logged on every read and
 * write. equals and hashCode use the same fields, leaving out thumbnail, width, height,
 * calculatedHeight and both version strings, so templates that differ only in those fields compare
 * equal.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bean.AppLogger;

public class Template implements Parcelable {
    private static final String TAG = "Template";
    public int id;
    public int category_id;
    public String name;
    public String image;
    public String video;
    public String prompt_text;

    public int sfx;
    public String style;
    public String ref;
    public String aspect_ratio;
    public String thumbnail;
    public int motion;
    public int width;
    public int height;
    /**
     * Set only by calculateItemHeight and the Parcel constructor, and 0 until one of them runs.
     */
    public int calculatedHeight;//计算后的item高度

    public int guidance_scale;
    public String negative_prompt;
    public int seed;
    public String zoom;
    public String pan;
    public String tilt;
    public String rotate;
    public String current_version;
    public String android_current_version;
    public String created_at;
    public String updated_at;
    /**
     * This is a boxed Long so that absence can be null, which is why the parcel code writes a
     * presence byte before it.
     */
    public Long template_id;
    /**
     * Part of equals and hashCode, so flipping it changes the hash of a template held in a HashSet
     * or used as a HashMap key.
     */
    public boolean isSelected;
    public String description;

    /**
     * transient keeps this field out of Java serialization and Gson output. It is also not
     * parcelled, so an unparcelled copy starts at false. AtomicBoolean lets threads read and set
     * it without locking.
     */
    private final transient AtomicBoolean playFlag = new AtomicBoolean(false);

    public Template() {
    }

    /**
     * Scales to the given width by the stored width-to-height ratio. For example, stored 720x1280
     * with width 360 gives a ratio of 0.5625 and a height of 640.
     */
    public void calculateItemHeight(int width) {
        // The parameter width hides the field, so this.width and this.height name the stored size.
        // A stored height of 0 gives a ratio of 1.0, which makes the height equal the width.
        double aspectRatio = this.height != 0 ? (double) this.width / this.height : 1.0;
        int height = (int) (width / aspectRatio);
        // Reached when the division truncates to 0. For example, stored 1000x1 with width 500
        // gives 0.5, which truncates to 0, so the height becomes 1.2 × 500 = 600.
        if (height == 0) {
            height = (int) (1.2 * width);
        }
        // 赋值给实例变量 this.calculatedHeight
        this.calculatedHeight = height;
    }

    public boolean isPlayFlag() {
        // hashCode here is the content-based one, so templates with equal fields log the same
        // number.
        AppLogger.INSTANCE.log(TAG, "isPlayFlag: = " + playFlag.get() +",hashCode = " + this.hashCode());
        return playFlag.get();
    }

    public void setPlayFlag(boolean flag) {
        // Stack element 0 is this method and element 1 is its direct caller, so index 2 logs the
        // frame one level further up.
        AppLogger.INSTANCE.log(TAG, "setPlayFlag: stack =" + new RuntimeException().getStackTrace()[2] + "playFlag =" + flag);
        this.playFlag.set(flag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Template template = (Template) o;
        return id == template.id &&
                category_id == template.category_id &&
                sfx == template.sfx &&
                motion == template.motion &&
                guidance_scale == template.guidance_scale &&
                seed == template.seed &&
                isSelected == template.isSelected &&
                Objects.equals(name, template.name) &&
                Objects.equals(image, template.image) &&
                Objects.equals(video, template.video) &&
                Objects.equals(prompt_text, template.prompt_text) &&
                Objects.equals(style, template.style) &&
                Objects.equals(ref, template.ref) &&
                Objects.equals(aspect_ratio, template.aspect_ratio) &&
                Objects.equals(negative_prompt, template.negative_prompt) &&
                Objects.equals(zoom, template.zoom) &&
                Objects.equals(pan, template.pan) &&
                Objects.equals(tilt, template.tilt) &&
                Objects.equals(rotate, template.rotate) &&
                Objects.equals(created_at, template.created_at) &&
                Objects.equals(updated_at, template.updated_at) &&
                Objects.equals(template_id, template.template_id) &&
                Objects.equals(description, template.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, category_id, name, image, video, prompt_text, sfx,
                style, ref, aspect_ratio, motion, guidance_scale, negative_prompt, seed,
                zoom, pan, tilt, rotate, created_at, updated_at, template_id,
                isSelected, description);
    }

    @Override
    public String toString() {
        return "Template{" +
                "id=" + id +
                ", category_id=" + category_id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", current_version='" + current_version + '\'' +
                ", android_current_version='" + android_current_version + '\'' +
                ", video='" + video + '\'' +
                ", prompt_text='" + prompt_text + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", calculatedHeight='" + calculatedHeight + '\'' +
                ", sfx=" + sfx +
                ", style='" + style + '\'' +
                ", ref='" + ref + '\'' +
                ", aspect_ratio='" + aspect_ratio + '\'' +
                ", motion=" + motion +
                ", guidance_scale=" + guidance_scale +
                ", negative_prompt='" + negative_prompt + '\'' +
                ", seed=" + seed +
                ", zoom='" + zoom + '\'' +
                ", pan='" + pan + '\'' +
                ", tilt='" + tilt + '\'' +
                ", rotate='" + rotate + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", template_id='" + template_id + '\'' +
                ", isSelected=" + isSelected +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reads in the Parcel constructor field for field.
        // current_version, android_current_version and playFlag are not written, so they come back
        // null or false.
        parcel.writeInt(id);
        parcel.writeInt(category_id);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeString(video);
        parcel.writeString(prompt_text);
        parcel.writeInt(sfx);
        parcel.writeString(style);
        parcel.writeString(ref);
        parcel.writeString(aspect_ratio);
        parcel.writeString(thumbnail);
        parcel.writeInt(motion);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(calculatedHeight);
        parcel.writeInt(guidance_scale);
        parcel.writeString(negative_prompt);
        parcel.writeInt(seed);
        parcel.writeString(zoom);
        parcel.writeString(pan);
        parcel.writeString(tilt);
        parcel.writeString(rotate);
        parcel.writeString(created_at);
        parcel.writeString(updated_at);
        // A presence byte comes before the optional Long: 1 followed by the value, or 0 alone.
        parcel.writeByte((byte) (template_id != null ? 1 : 0));
        if (template_id != null) {
            parcel.writeLong(template_id);
        }
        // The boolean goes out as one byte, 1 or 0, and is read back by comparing it with 0.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(description);
    }

    public Template(Parcel in) {
        id = in.readInt();
        category_id = in.readInt();
        name = in.readString();
        image = in.readString();
        video = in.readString();
        prompt_text = in.readString();
        sfx = in.readInt();
        style = in.readString();
        ref = in.readString();
        aspect_ratio = in.readString();
        thumbnail = in.readString();
        motion = in.readInt();
        width = in.readInt();
        height = in.readInt();
        calculatedHeight = in.readInt();
        guidance_scale = in.readInt();
        negative_prompt = in.readString();
        seed = in.readInt();
        zoom = in.readString();
        pan = in.readString();
        tilt = in.readString();
        rotate = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // The long is read only when the presence byte says it was written, which keeps the
        // following fields aligned.
        template_id = in.readByte() != 0 ? in.readLong() : null;
        isSelected = in.readByte() != 0; // Read boolean as byte
        description = in.readString();
    }

    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel in) {
            return new Template(in);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };
}
