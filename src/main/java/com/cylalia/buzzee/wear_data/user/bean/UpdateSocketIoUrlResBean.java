/*
 * Holds a socket URL and path and can travel inside an Android Parcel. The write method, the
 * Parcel constructor and readFromParcel must all use the same field order, URL first and path
 * second, or the values come back swapped.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateSocketIoUrlResBean implements Parcelable {
    private String sUrl;
    private String sPath;

    public String getsPath() {
        return sPath;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setsPath(String sPath) {
        this.sPath = sPath;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public UpdateSocketIoUrlResBean() {
    }

    /**
     * Refills an existing object from a Parcel in the same order as the constructor that takes a
     * Parcel.
     */
    public void readFromParcel(Parcel in) {
        sUrl = in.readString();
        sPath = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sUrl);
        dest.writeString(sPath);
    }

    public UpdateSocketIoUrlResBean(Parcel in) {
        sUrl = in.readString();
        sPath = in.readString();
    }


    /**
     * Lets Android rebuild the bean from a Parcel through the constructor that takes one.
     */
    public static final Creator<UpdateSocketIoUrlResBean> CREATOR = new Creator<UpdateSocketIoUrlResBean>() {
        @Override
        public UpdateSocketIoUrlResBean createFromParcel(Parcel source) {
            return new UpdateSocketIoUrlResBean(source);
        }

        @Override
        public UpdateSocketIoUrlResBean[] newArray(int size) {
            return new UpdateSocketIoUrlResBean[size];
        }
    };

}
