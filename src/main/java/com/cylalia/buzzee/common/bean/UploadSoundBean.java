/*
 * Describes one uploaded sound by its resource URL and an int sortOrder.
 */
package com.cylalia.buzzee.common.bean;

public class UploadSoundBean {
    private String resourceUrl;
    private int sortOrder;

    public String getResourceUrl() {
        return this.resourceUrl;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
