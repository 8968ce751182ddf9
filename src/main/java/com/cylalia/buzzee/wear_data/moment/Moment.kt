/*
 * Describes one moment entry (publisher, time, visibility, reaction counts, my-reaction flags,
 * image addresses and center scales) and serializes it field by field to a Parcel. A Parcel stores
 * no field names, so writeToParcel and CREATOR must keep the same order and types. MainMomentRes
 * nests these records in its own parcel, so a mismatch here also shifts every field read after it
 * in the page.
 */
package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

// 朋友圈实体信息
data class Moment(
    // moment id
    var momentId: Long,
    // 发布人Id
    var userId: String,
    // 发布人头像
    var avatar: String,
    // 发布人昵称
    var nickname: String,
    // 发布时间
    var publishTimestamp: Long,
    // 可见范围
    var visibleRange: Int,
    // 当前朋友圈点赞数
    var likeNum: Int,
    // 当前朋友圈鼓掌数
    var clapNum: Int,
    // 当前朋友圈爱心数
    var heartNum: Int,
    // 发布图片大图地址
    var bigImageUrl: String,
    // 发布图片小图地址
    var smallImageUrl: String,
    // 发布图片混合地址
    var mixImageUrl: String,
    // 是否有我的点赞
    var hasMyLike: Boolean,
    // 是否有我的鼓掌
    var hasMyClap: Boolean,
    // 是否有我的爱心
    var hasMyHeart: Boolean,
    // 中心点X坐标
    var centerXScale: String,
    // 中心点Y坐标
    var centerYScale: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Moment> {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string at that position throws instead of building a Moment.
            override fun createFromParcel(parcel: Parcel) = Moment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Moment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(momentId)
        writeString(userId)
        writeString(avatar)
        writeString(nickname)
        writeLong(publishTimestamp)
        writeInt(visibleRange)
        writeInt(likeNum)
        writeInt(clapNum)
        writeInt(heartNum)
        writeString(bigImageUrl)
        writeString(smallImageUrl)
        writeString(mixImageUrl)
        // Booleans travel as the ints 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (hasMyLike) 1 else 0)
        writeInt(if (hasMyClap) 1 else 0)
        writeInt(if (hasMyHeart) 1 else 0)
        writeString(centerXScale)
        writeString(centerYScale)
        // This ends the with block on Unit, so the expression body has the Unit type that
        // writeToParcel must return.
        Unit
    }
}
