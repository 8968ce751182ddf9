/*
 * Carries one preview picture's URL and thumbnail rectangle to the preview library through
 * IThumbViewInfo, and across a Parcel. writeToParcel writes the URL, then the bounds, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.cylalia.buzzee.common.widget.picture.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.ycjiang.previewlibrary.enitity.IThumbViewInfo;

/** One picture of the full-screen preview: its address and where its thumbnail sits on screen. */
public class ImagePreviewBean implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    public ImagePreviewBean() {
    }

    /**
     * Must read the fields in the order writeToParcel writes them; a null bounds comes back as
     * null.
     */
    protected ImagePreviewBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    public static final Creator<ImagePreviewBean> CREATOR = new Creator<ImagePreviewBean>() {
        @Override
        public ImagePreviewBean createFromParcel(Parcel source) {
            return new ImagePreviewBean(source);
        }

        @Override
        public ImagePreviewBean[] newArray(int size) {
            return new ImagePreviewBean[size];
        }
    };
}
