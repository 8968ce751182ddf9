package com.cylalia.buzzee.common.widget.picture.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

/** One page of the chat's picture and video preview: the picture, video, its message and where its thumbnail sits. */
public class PicturePreviewInfoBean implements Parcelable {
    /**
     * Final, so createFromParcel must pass the parcel's first string straight to the constructor.
     */
    private final String url;
    /**
     * Any non-null value, even an empty string, makes the preview open a video page for this
     * entry.
     */
    private String videoUrl;
    private Rect bounds;
    private BzzIMMessage message;

    public PicturePreviewInfoBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public BzzIMMessage getMessage() {
        return message;
    }

    public void setMessage(BzzIMMessage message) {
        this.message = message;
    }

    /** Handed to the preview pages in their arguments; a page rebuilt from a saved state keeps the picture but not its message. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(videoUrl);
        dest.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PicturePreviewInfoBean> CREATOR = new Creator<PicturePreviewInfoBean>() {
        @Override
        public PicturePreviewInfoBean createFromParcel(Parcel in) {
            // The reads follow writeToParcel's order: url, then videoUrl, then bounds. Change both
            // methods together.
            PicturePreviewInfoBean bean = new PicturePreviewInfoBean(in.readString());
            bean.videoUrl = in.readString();
            bean.bounds = in.readParcelable(Rect.class.getClassLoader());
            return bean;
        }

        @Override
        public PicturePreviewInfoBean[] newArray(int size) {
            return new PicturePreviewInfoBean[size];
        }
    };
}
