/*
 * Carries one page of moments plus its paging counts and serializes the page to an Android Parcel.
 * writeToParcel writes the list length, then each Moment through its own writeToParcel, then four
 * ints. CREATOR reads the fields back in exactly that order, so both sides must change together.
 */
package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

// 朋友圈主页res
data class MainMomentRes(
    // 结果集
    var list: MutableList<Moment>,
    // 当前页数
    var pageNum: Int,
    // 页面大小
    var pageSize: Int,
    // 总记录数
    var total: Int,
    // 总页数
    var pages: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MainMomentRes> {
            // The size lambda reads each Moment in turn before any paging int, e.g. a count of 2
            // consumes two Moments and then reads pageNum.
            override fun createFromParcel(parcel: Parcel) = MainMomentRes(
                MutableList(parcel.readInt()) { Moment.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MainMomentRes>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(list.size)
            list.forEach { moment -> moment.writeToParcel(parcel, flags) }

            writeInt(pageNum)
            writeInt(pageSize)
            writeInt(total)
            writeInt(pages)
        }
    }
}
