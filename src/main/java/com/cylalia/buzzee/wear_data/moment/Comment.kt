/*
 * Holds one attitude record on a moment and implements Parcelable so it can be passed through
 * Android parcels. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back positionally in that same order. Any added, removed or
 * reordered field must change in both places together.
 */
package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

data class Comment (
    var momentId: Long,
    var userId: String,
    var bigImageUrl: String,
    var smallImageUrl: String,
    var mixImageUrl: String,
    var centerXScale: String,
    var centerYScale: String,
    val attitudeId: Long,
    var attitudeType: Int,
    var beenDeletedMoment: Boolean,
    var attitudeTimestamp: Long,
    var attitudeUserId: String,
    var attitudeNickname: String,
    var attitudeAvatar: String,
    var haveRead: Boolean
): Parcelable {
    // 必须重写describeContents方法
    override fun describeContents(): Int {
        return 0
    }
    // 必须重写writeToParcel方法
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(momentId)
        parcel.writeString(userId)
        parcel.writeString(bigImageUrl)
        parcel.writeString(smallImageUrl)
        parcel.writeString(mixImageUrl)
        parcel.writeString(centerXScale)
        parcel.writeString(centerYScale)
        parcel.writeLong(attitudeId)
        parcel.writeInt(attitudeType)
        // Booleans are written as 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (beenDeletedMoment) (1) else (0))
        parcel.writeLong(attitudeTimestamp)
        parcel.writeString(attitudeUserId)
        parcel.writeString(attitudeNickname)
        parcel.writeString(attitudeAvatar)
        parcel.writeInt(if (haveRead) 1 else 0)
    }
    // 在CREATOR变量中创建出Comment对象
    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(source: Parcel): Comment {
            // Each string read is asserted non-null with !!, so a parcel carrying a null string
            // throws NullPointerException here.
            return Comment(source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!
                ,source.readLong(), source.readInt(), if (source.readInt()==0) false else true, source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!,
                source.readInt() != 0)
        }
        // 新建一个指定大小的Comment数组
        override fun newArray(size: Int): Array<Comment?> {
            // Returns an array of nulls of the requested size, which Parcelable array unparceling
            // then fills.
            return arrayOfNulls(size)
        }
    }
}
