package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

/**
 * unreadCount is the only parceled value. A new field needs a matching write and read in the same
 * order.
 */
data class CommentsCountRes (
//未读消息数量
    var unreadCount:Int,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unreadCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentsCountRes> {
            override fun createFromParcel(parcel: Parcel): CommentsCountRes {
                val unreadCount = parcel.readInt()
                return CommentsCountRes(unreadCount)
            }

            override fun newArray(size: Int): Array<CommentsCountRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
