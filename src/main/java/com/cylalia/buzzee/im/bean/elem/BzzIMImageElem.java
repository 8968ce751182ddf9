package com.cylalia.buzzee.im.bean.elem;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.Serializable;
import java.util.List;

public class BzzIMImageElem extends BzzIMElem {
    private String path;
    private List<BzzIMImage> imageList;

    public String getPath() {
        return path;
    }

    public List<BzzIMImage> getImageList() {
        return imageList;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImageList(List<BzzIMImage> imageList) {
        this.imageList = imageList;
    }

    /**
     * Returns the first entry whose type matches. Returns null when the list is null, empty or has
     * no match.
     */
    public BzzIMImage getBzzIMImageByType(int type) {
        if (imageList != null && imageList.size() > 0) {
            for (BzzIMImage m : imageList) {
                if (m.getType() == type) {
                    return m;
                }
            }
        }

        return null;
    }

    /** The path of the entry of this type, or null when there is none. */
    private String getPathByType(int type) {
        BzzIMImage image = getBzzIMImageByType(type);
        return image != null ? image.getPath() : null;
    }

    /**
     * Prefers the type 1 entry, then type 0, then the element's own path. A candidate is used only
     * if it is non-empty and FileUtils.isFileExists accepts it. A missing type 1 or type 0 entry
     * is skipped.
     */
    public String getLargePath() {
        String uri = getPathByType(1);
        if (!TextUtils.isEmpty(uri) && FileUtils.isFileExists(uri)) {
            return uri;
        } else {
            uri = getPathByType(0);
            if (!TextUtils.isEmpty(uri) && FileUtils.isFileExists(uri)) {
                return uri;
            } else {
                return getPath();
            }
        }
    }

    /**
     * Uses the same fallback as getLargePath in reverse order: type 0 first, then type 1, then
     * getPath(). A missing type 0 or type 1 entry is skipped.
     */
    public String getLocalPath() {
        String uri = getPathByType(0);
        if (!TextUtils.isEmpty(uri) && FileUtils.isFileExists(uri)) {
            return uri;
        } else {
            uri = getPathByType(1);
            if (!TextUtils.isEmpty(uri) && FileUtils.isFileExists(uri)) {
                return uri;
            } else {
                return getPath();
            }
        }
    }

    /**
     * One stored variant of the image. Entries are told apart only by type, which
     * getBzzIMImageByType matches on.
     */
    public static class BzzIMImage implements Serializable {
        private int type;
        private String path;
        private String pathUrl;
        private String uuid;
        private int size;
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public String getPath() {
            return path;
        }

        public String getPathUrl() {
            return pathUrl;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public String getUuid() {
            return uuid;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPathUrl(String pathUrl) {
            this.pathUrl = pathUrl;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
