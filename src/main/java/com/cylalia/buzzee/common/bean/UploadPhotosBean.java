/*
 * Describes one uploaded photo: its resource URL, its sortOrder position as an int, and a
 * pornography flag.
 */
package com.cylalia.buzzee.common.bean;

public class UploadPhotosBean {
    private boolean pornography;
    private String resourceUrl;
    /**
     * Plain int order value; no range or uniqueness is enforced here.
     */
    private int sortOrder;

    public String getResourceUrl() {
        return this.resourceUrl;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public boolean isPornography() {
        return this.pornography;
    }

    public void setPornography(boolean pornography) {
        this.pornography = pornography;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
