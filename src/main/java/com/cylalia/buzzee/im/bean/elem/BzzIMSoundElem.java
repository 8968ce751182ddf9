/*
 * Holds a voice message element: a path, a path URL, a uuid, an int data size, an int duration and
 * a played flag. The setters store values as given, with no checks, so null strings and negative
 * numbers are kept unchanged.
 */
package com.cylalia.buzzee.im.bean.elem;

import callback.ResultCallback;
import callback.ResultCallback2;

public class BzzIMSoundElem extends BzzIMElem {
    private String path;
    private String pathUrl;
    private String uuid;
    private int dataSize;
    private int duration;
    /**
     * Starts false. Only setPlayed changes it, and nothing in this class calls setPlayed on its
     * own.
     */
    private boolean isPlayed;

    public String getPath() {
        return path;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public int getDataSize() {
        return dataSize;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public int getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void getUrl(ResultCallback2<String> callback2) {
        // No-op.
    }

    public void downloadSound(String progressId, final ResultCallback callback) {
        // No-op.
    }
}
