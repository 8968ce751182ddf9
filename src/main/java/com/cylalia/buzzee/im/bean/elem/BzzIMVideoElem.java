/*
 * Holds a video message element as two parallel groups of fields. One group is for the video
 * (uuid, size, url, path) and one is for its snapshot image (uuid, size, url, path, width,
 * height). There is also a duration and an isOriginal flag. All accessors store and return values
 * as given, with no checks, so unset strings read as null and numbers as 0.
 */
package com.cylalia.buzzee.im.bean.elem;

import callback.ResultCallback;
import callback.ResultCallback2;

public class BzzIMVideoElem extends BzzIMElem {
    private boolean isOriginal;
    /**
     * Duration is a long here, unlike the int durations of the sound and call elements, so values
     * beyond the int range fit.
     */
    private long duration;
    private String videoUUID;
    private int videoSize;
    private String videoUrl;
    private String videoPath;
    /**
     * Only the snapshot carries a width and height; the video group has no dimension fields in
     * this class.
     */
    private int snapshotWidth;
    private int snapshotHeight;
    private String snapshotUUID;
    private int snapshotSize;
    private String snapshotUrl;
    private String snapshotPath;

    public long getDuration() {
        return duration;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getSnapshotSize() {
        return snapshotSize;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setSnapshotHeight(int snapshotHeight) {
        this.snapshotHeight = snapshotHeight;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public void setSnapshotSize(int snapshotSize) {
        this.snapshotSize = snapshotSize;
    }

    public void setSnapshotUUID(String snapshotUUID) {
        this.snapshotUUID = snapshotUUID;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public void setSnapshotWidth(int snapshotWidth) {
        this.snapshotWidth = snapshotWidth;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUUID(String videoUUID) {
        this.videoUUID = videoUUID;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void downloadVideo(String progressId, final ResultCallback callback) {
        // No-op.
    }

    public void downloadSnapshot(String progressId, final ResultCallback callback) {
        // No-op.
    }


    /**
     * This overloads the no-argument getSnapshotUrl at the field getter. Java selects this version
     * only when a ResultCallback2 argument is passed, so the two must not be confused when
     * renaming.
     */
    public void getSnapshotUrl(ResultCallback2<String> callback2) {
        // No-op.
    }

}
