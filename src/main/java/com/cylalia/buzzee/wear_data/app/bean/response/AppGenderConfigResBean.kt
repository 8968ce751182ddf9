/*
 * Carries lists of selectable options for male, female, non-binary and orientation choices and
 * passes them between Android components as a Parcelable. Each list, and each InfoBean inside it,
 * is written as a presence flag followed by its data. The matching CREATOR reads the fields back
 * in exactly that order, so writeToParcel and createFromParcel must change together. sort()
 * reorders each present list in place by InfoBean.sort.
 */
package com.cylalia.buzzee.wear_data.app.bean.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

data class AppGenderConfigResBean(val male: List<InfoBean>?, val female: List<InfoBean>?, val nonBinary: List<InfoBean>?, val sexOrientation: List<InfoBean>?): Parcelable {

    data class InfoBean(val id: Int? = -1, val value: String? = "", val sort: Int? = 0, var isSelect: Boolean = false): Parcelable {
        companion object CREATOR : Parcelable.Creator<InfoBean> {
            override fun createFromParcel(parcel: Parcel): InfoBean {
                // The flag int comes first. A 0 means id was null, and no value int follows it.
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val value = parcel.readString()
                val sort = if (parcel.readInt() == 0) null else parcel.readInt()
                // isSelect is stored as 1 or 0; any nonzero int reads back as true.
                val isSelect = parcel.readInt() != 0
                return InfoBean(id, value, sort, isSelect)
            }

            override fun newArray(size: Int): Array<InfoBean?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable Ints get a flag int before the value, so the reader can tell null apart
            // from a real number.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(value)
            if (sort == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sort)
            }
            parcel.writeInt(if (isSelect) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppGenderConfigResBean> {
        override fun createFromParcel(parcel: Parcel): AppGenderConfigResBean {
            // Each list is read as a flag, then a size, then that many InfoBean records back to
            // back. A zero flag gives null, while a present empty list reads as size 0.
            val male = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { InfoBean.CREATOR.createFromParcel(parcel) }
            }
            val female = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { InfoBean.CREATOR.createFromParcel(parcel) }
            }
            val nonBinary = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { InfoBean.CREATOR.createFromParcel(parcel) }
            }
            val sexOrientation = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { InfoBean.CREATOR.createFromParcel(parcel) }
            }
            return AppGenderConfigResBean(male, female, nonBinary, sexOrientation)
        }

        override fun newArray(size: Int): Array<AppGenderConfigResBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Collections.sort works in place, so the list passed in must be mutable underneath. Lists of
     * zero or one entry are skipped. The sort is stable, so entries with equal sort values keep
     * their order.
     */
    private fun sortList(infoList: List<InfoBean>) {
        if (infoList.size > 1) {
            Collections.sort(infoList, Comparator<InfoBean> { c1, c2 -> sortValue(c1, c2) })
        }
    }

    private fun sortValue(c1: InfoBean, c2: InfoBean): Int {
        // A null sort counts as 0, and only the sign of the difference is returned: sort 3 against
        // 1 gives r = 2 and a result of 1.
        var r = (c1.sort ?: 0) - (c2.sort ?: 0)
        return if (r > 0) {
            1
        } else if (r < 0) -1 else 0
    }

    /**
     * Changes this bean's own lists rather than returning sorted copies, and leaves null lists
     * null.
     */
    fun sort() {
        if (male != null)
            sortList(male)
        if (female != null)
            sortList(female)
        if (nonBinary != null)
            sortList(nonBinary)
        if (sexOrientation != null)
            sortList(sexOrientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (male == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(male.size)
            // Entries are written inline with no per-entry flag, which matches the List(size) loop
            // in createFromParcel.
            male.forEach { it.writeToParcel(parcel, flags) }
        }
        if (female == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(female.size)
            female.forEach { it.writeToParcel(parcel, flags) }
        }
        if (nonBinary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nonBinary.size)
            nonBinary.forEach { it.writeToParcel(parcel, flags) }
        }
        if (sexOrientation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sexOrientation.size)
            sexOrientation.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
