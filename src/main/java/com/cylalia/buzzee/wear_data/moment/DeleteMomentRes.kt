package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

/**
 * This class holds no data. Both parcel directions handle exactly one placeholder int, so they
 * must stay paired.
 */
class DeleteMomentRes : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 无实际数据时，写入一个占位标识
        parcel.writeInt(1) // 标记对象存在
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteMomentRes> {
            override fun createFromParcel(parcel: Parcel): DeleteMomentRes {
                // 读取占位整数（与writeToParcel中写入的对应）
                parcel.readInt()
                return DeleteMomentRes()
            }

            override fun newArray(size: Int): Array<DeleteMomentRes?> {
                return arrayOfNulls(size)
            }
        }
    }

}
