package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

class CommentReadRes:Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int carries no data. It exists only to match the single readInt in createFromParcel.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentReadRes> {
            override fun createFromParcel(parcel: Parcel): CommentReadRes {
                // 读取占位整数（与writeToParcel中写入的对应）
                parcel.readInt()
                return CommentReadRes()
            }

            override fun newArray(size: Int): Array<CommentReadRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
