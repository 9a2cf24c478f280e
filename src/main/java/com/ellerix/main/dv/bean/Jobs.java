/*
 * Carries a list of job records as an Android Parcelable. Jobs parcels its list with writeList,
 * and each JobInfo writes and reads its own fields in one fixed order, with ParamBean nested as a
 * child Parcelable. The reading constructor must consume values in exactly the order writeToParcel
 * emits them, so a new field has to be added at the same position in both. isCheck and postType
 * are not parceled, so a recreated JobInfo has them at false and 0.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Jobs implements Parcelable {

    public List<JobInfo> list;


    public static class JobInfo implements Parcelable {

        /**
         * Boxed and null by default, but writeToParcel unboxes it with writeLong, so it must be
         * set before parceling.
         */
        public Long created_at;
        public ParamBean param;
        public int status;
        public String video;
        public String original_image;
        public String poster;
        public String title;
        public String id;
        public int is_vip;
        public boolean isCheck;
        public int postType;
        /**
         * Defaults to -1, and writeInt unboxes it when parceling, as it does the other boxed
         * Integer fields, so none of them may be set to null.
         */
        public Integer duration = -1;
        public Integer model = 0;
        public int type;
//        任务的类型 1：image to video，2：template场景的图生视频， 3:template场景的视频换脸 4：text to video,5:视频翻译 6:视频修复
        public Integer is_base = 0;
        public Integer error_code = 0;
        public String original_video = "";

        public Integer extend = 0;
        public int is_long_video;
        public int mergeStatus = 0;
        // 1 是 pikayup
        public int func_type;

        //  	check if template video has default template
        public Integer is_try = 0;
//        deamon feature 卡通化结果需要使用的ID,不返回为null
        public String feature_id;

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public String toString() {
            return "JobInfo{" +
                    "status=" + status +
                    "created_at=" + created_at +
                    ", video='" + video + '\'' +
                    ", original_image='" + original_image + '\'' +
                    ", original_video='" + original_video + '\'' +
                    ", title='" + title + '\'' +
                    ", id='" + id + '\'' +
                    ", is_vip=" + is_vip +
                    ", isCheck=" + isCheck +
                    ", postType=" + postType +
                    ", type=" + type +
                    ", error_code=" + error_code +
                    ", param='" + param + '\'' +
                    ", duration=" + duration +
                    ", extend=" + extend +
                    ", is_long_video=" + is_long_video +
                    ", func_type=" + func_type +
                    ", model=" + model +
                    ", is_try=" + is_try +
                    ", feature_id=" + feature_id +

                    '}';
        }


        /**
         * Writes 21 values with created_at last, so the Parcel constructor must also read it last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(param, flags);
            dest.writeInt(status);
            dest.writeString(video);
            dest.writeString(original_image);
            dest.writeString(poster);
            dest.writeString(title);
            dest.writeString(id);
            dest.writeInt(is_vip);
            dest.writeInt(duration);
            dest.writeInt(model);
            dest.writeString(original_video);
            dest.writeInt(type);
            dest.writeInt(is_base);
            dest.writeInt(error_code);
            dest.writeInt(extend);
            dest.writeInt(is_long_video);
            dest.writeInt(func_type);
            dest.writeInt(mergeStatus);
            dest.writeInt(is_try);
            dest.writeString(feature_id);
            dest.writeLong(created_at);
        }

        public JobInfo() {
        }

        /**
         * Reads fields back in the sequence writeToParcel wrote them, and uses ParamBean's class
         * loader so the nested param can be instantiated.
         */
        public JobInfo(Parcel in) {
            param = in.readParcelable(ParamBean.class.getClassLoader());
            status = in.readInt();
            video = in.readString();
            original_image = in.readString();
            poster = in.readString();
            title = in.readString();
            id = in.readString();
            is_vip = in.readInt();
            duration = in.readInt();
            model = in.readInt();
            original_video = in.readString();
            type = in.readInt();
            is_base = in.readInt();
            error_code = in.readInt();
            extend = in.readInt();
            is_long_video = in.readInt();
            func_type = in.readInt();
            mergeStatus = in.readInt();
            is_try = in.readInt();
            feature_id = in.readString();
            created_at = in.readLong();
        }

        /**
         * Lets Parcel rebuild JobInfo instances and arrays, which readList relies on to recreate
         * list elements.
         */
        public static final Creator<JobInfo> CREATOR = new Creator<JobInfo>() {
            @Override
            public JobInfo createFromParcel(Parcel in) {
                return new JobInfo(in);
            }

            @Override
            public JobInfo[] newArray(int size) {
                return new JobInfo[size];
            }
        };
    }

    /**
     * Starts with an empty list rather than null.
     */
    public Jobs() {
        list = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each JobInfo with its class name, which is why the reading side passes
        // JobInfo's class loader.
        dest.writeList(this.list);
    }

    /**
     * Allocates a fresh list and lets readList append the parceled elements into it.
     */
    public Jobs(Parcel in) {
        this.list = new ArrayList<JobInfo>();
        in.readList(this.list, JobInfo.class.getClassLoader());
    }

    public static final Creator<Jobs> CREATOR = new Creator<Jobs>() {
        @Override
        public Jobs createFromParcel(Parcel source) {
            return new Jobs(source);
        }

        @Override
        public Jobs[] newArray(int size) {
            return new Jobs[size];
        }
    };
}
