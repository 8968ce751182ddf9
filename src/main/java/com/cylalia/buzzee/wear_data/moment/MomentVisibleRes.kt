/*
 * Parcelable with no payload: it writes a single int and reads it back, then discards it.
 */
package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

class MomentVisibleRes() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MomentVisibleRes> {

        override fun createFromParcel(parcel: Parcel): MomentVisibleRes {
            // The int must still be consumed so the parcel position matches what writeToParcel
            // advanced.
            parcel.readInt()
            return MomentVisibleRes(
            )
        }

        override fun newArray(size: Int): Array<MomentVisibleRes?> {
            return arrayOfNulls(size)
        }
    }
}
