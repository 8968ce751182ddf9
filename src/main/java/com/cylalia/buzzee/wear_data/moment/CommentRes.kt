package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

class CommentRes:Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is a placeholder int. createFromParcel discards it and returns a fresh, empty
        // CommentRes.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentRes> {
            override fun createFromParcel(parcel: Parcel): CommentRes {
                // 读取占位整数（与writeToParcel中写入的对应）
                parcel.readInt()
                return CommentRes()
            }

            override fun newArray(size: Int): Array<CommentRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
