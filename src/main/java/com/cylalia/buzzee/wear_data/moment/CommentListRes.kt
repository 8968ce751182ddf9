package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

data class CommentListRes (
    var list: MutableList<Comment>,
    var pageNum: Int,
    var pageSize: Int,
    var total: Int,
    var pages: Int,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many Comment records to read before
        // the paging ints.
        parcel.writeInt(list.size)
        for (comment in list) {
            comment.writeToParcel(parcel, flags)
        }
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeInt(total)
        parcel.writeInt(pages)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentListRes> {
            override fun createFromParcel(parcel: Parcel): CommentListRes {
                val listSize = parcel.readInt()
                val list = MutableList(listSize) {
                    Comment.CREATOR.createFromParcel(parcel)
                }
                // The read order must mirror writeToParcel exactly, or every later field shifts.
                val pageNum = parcel.readInt()
                val pageSize = parcel.readInt()
                val total = parcel.readInt()
                val pages = parcel.readInt()

                return CommentListRes(list, pageNum, pageSize, total, pages)
            }

            override fun newArray(size: Int): Array<CommentListRes?> {
                return arrayOfNulls(size)
            }
        }
    }

}
