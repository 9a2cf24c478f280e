/*
 * Describes one waterfall feed item (media links, size, counts, version strings) plus a local
 * playing flag, and can travel through an Android Parcel. The getter and setter for the flag log
 * each access under TAG, so flag changes can be traced in the logs. writeToParcel and the Parcel
 * constructor must list the same fields in the same order; CREATOR links them for Android.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.bean.AppLogger;

public class WaterFallBean implements Parcelable {
    /**
     * Log tag shared by the getter and setter of the playing flag.
     */
    private static final String TAG = "WaterFallBean";
    public Integer id;              // ID
    public Integer type;            // 水流类型
    public Integer relation_id;     // 关联ID
    public String image;            // 缩略图
    public String image_gif;        // GIF缩略图
    public String video;            // 视频地址
    public Integer width;           // 视频宽度
    public Integer height;          // 视频高度
    public Integer thumbs_up;       // 点赞数量
    public Integer creations;       // 创作次数
    public String current_version;  // 当前版本
    public String android_current_version; // 当前版本，可在Android平台使用
    public Integer thumbs_up_status;
    public String thumbnail;

    // 播放标志位
    private boolean playing = false;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取播放状态标志
     * @return 当前播放标志
     */
    public boolean getPlaying() {
        // Logs the object's hashCode with the value, so reads of the flag on different copies of
        // the same item can be told apart.
        AppLogger.INSTANCE.log(TAG,"isPlayFlag: = " + playing + ",hashCode = " + this.hashCode());
        return playing;
    }

    /**
     * 设置播放状态标志
     * @param flag 播放状态标志
     */
    public void setPlaying(boolean flag) {
        // 追加函数调用栈日志
        AppLogger.INSTANCE.log(TAG,"setPlayFlag: stack =" + new RuntimeException().getStackTrace()[2] + "playFlag =" + flag);
        // The log line above records a frame from the call chain that led here, then the flag is
        // stored.
        playing = flag;
    }

    @Override
    public String toString() {
        return "WaterFallBean{" +
                "id=" + id +
                ", type=" + type +
                ", relation_id=" + relation_id +
                ", image='" + image + '\'' +
                ", image_gif='" + image_gif + '\'' +
                ", video='" + video + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", thumbs_up=" + thumbs_up +
                ", creations=" + creations +
                ", current_version=" + current_version +
                ", android_current_version=" + android_current_version +
                ", thumbs_up_status=" + thumbs_up_status +
                ", thumbnail='" + thumbnail + '\'' +
                ", playing=" + playing +
                '}';
    }


    /**
     * Reads fields in the order writeToParcel writes them: three ints, three strings, four ints,
     * thumbs_up_status, the playing byte, then thumbnail. current_version and
     * android_current_version are not in the parcel, so they are null on a copy rebuilt here.
     */
    public WaterFallBean(Parcel parcel) {
        this.id = parcel.readInt();
        this.type = parcel.readInt();
        this.relation_id = parcel.readInt();
        this.image = parcel.readString();
        this.image_gif = parcel.readString();
        this.video = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.thumbs_up = parcel.readInt();
        this.creations = parcel.readInt();
        this.thumbs_up_status = parcel.readInt();
        // A byte of 1 becomes true and 0 becomes false, matching the byte written for playing.
        this.playing = parcel.readByte() != 0; // 读取 boolean 值
        this.thumbnail = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeInt takes a primitive int, so id, type, relation_id, width, height, thumbs_up,
        // creations and thumbs_up_status must be non-null before this is called; unboxing a null
        // throws NullPointerException.
        parcel.writeInt(this.id);
        parcel.writeInt(this.type);
        parcel.writeInt(this.relation_id);
        parcel.writeString(this.image);
        parcel.writeString(this.image_gif);
        parcel.writeString(this.video);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.thumbs_up);
        parcel.writeInt(this.creations);
        parcel.writeInt(this.thumbs_up_status);
        // Stores the boolean as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (playing ? 1 : 0)); // 写入 boolean 值
        parcel.writeString(this.thumbnail);
    }

    /**
     * Android calls this to rebuild WaterFallBean instances and arrays from a Parcel.
     */
    public static final Creator<WaterFallBean> CREATOR = new Creator<WaterFallBean>() {
        @Override
        public WaterFallBean createFromParcel(Parcel parcel) {
            return new WaterFallBean(parcel);
        }

        @Override
        public WaterFallBean[] newArray(int i) {
            return new WaterFallBean[i];
        }
    };

}
