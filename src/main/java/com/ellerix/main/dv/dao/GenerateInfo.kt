/*
 * A Room entity for the video_material table that is also Parcelable, so one row can be handed
 * between Android components. The database key is the generated autoId, while id is a separate
 * column with a unique index. Parceling writes the seven fields and reads them back in one fixed
 * order, and the two must stay in step.
 */
package com.ellerix.main.dv.dao

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "video_material",
    indices = [Index(value = ["id"], unique = true)],
)
data class GenerateInfo(
    @ColumnInfo(name = "id")
    val id: Long,

    @PrimaryKey(autoGenerate = true)
    var autoId: Long = 0,//自增长id

    @ColumnInfo(name = "create_time")
    var createTime: Long? = null, //创建时间

    @ColumnInfo(name = "deal_status")
    var dealStatus: Int = 0,

    @ColumnInfo(name = "img_path")
    var imgPath: String? = null, //素材图片路径

    @ColumnInfo(name = "video_folder_path")
    var videoFolderPath: String? = null,

    @ColumnInfo(name = "video_net_url")
    var videoNetUrl: String? = null, // 网络地址
) : Parcelable {
    /**
     * Room must ignore this constructor; it reads fields in writeToParcel's order, and readValue
     * gives back a nullable createTime.
     */
    @Ignore
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(autoId)
        // Unlike writeLong, writeValue can encode null, so a missing createTime stays null rather
        // than turning into zero.
        parcel.writeValue(createTime)
        parcel.writeInt(dealStatus)
        parcel.writeString(imgPath)
        parcel.writeString(videoFolderPath)
        parcel.writeString(videoNetUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateInfo> {
        override fun createFromParcel(parcel: Parcel): GenerateInfo {
            return GenerateInfo(parcel)
        }

        override fun newArray(size: Int): Array<GenerateInfo?> {
            return arrayOfNulls(size)
        }
    }

}
