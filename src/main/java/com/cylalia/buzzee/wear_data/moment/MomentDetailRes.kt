/*
 * Wraps one Moment for parceling and adds no bytes of its own: both writing and reading hand off
 * to Moment.
 */
package com.cylalia.buzzee.wear_data.moment

import android.os.Parcel
import android.os.Parcelable

data class MomentDetailRes(var moment: Moment) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        moment.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MomentDetailRes> {
        override fun createFromParcel(parcel: Parcel): MomentDetailRes {
            // Must stay symmetric with writeToParcel, since both read and write only the Moment's
            // fields.
            return MomentDetailRes(Moment.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MomentDetailRes?> {
            return arrayOfNulls(size)
        }
    }

}
