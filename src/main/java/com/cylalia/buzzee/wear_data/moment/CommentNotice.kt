package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable
import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean

class CommentNotice :SocketIoReqBean(),Parcelable{
    /**
     * The action string is fixed for every instance; the notice carries no fields of its own.
     */
    override fun getAction(): String {
        return "dpg_someone_attitude_your_moment_tc"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This placeholder int has no meaning. CREATOR reads back exactly one int, so both sides
        // must change together.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentNotice> {
            override fun createFromParcel(parcel: Parcel): CommentNotice {
                // 读取占位整数（与writeToParcel中写入的对应）
                parcel.readInt()
                return CommentNotice()
            }

            override fun newArray(size: Int): Array<CommentNotice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
