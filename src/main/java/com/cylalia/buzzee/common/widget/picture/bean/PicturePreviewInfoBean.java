package com.cylalia.buzzee.common.widget.picture.bean;

import android.graphics.Rect;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

/** One page of the chat's picture and video preview: the picture, video, its message and where its thumbnail sits. */
public class PicturePreviewInfoBean {
    private final String url;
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
}
