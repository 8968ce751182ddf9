/*
 * Pairs an upload flag with a device token; both are set by the constructor and can be changed
 * later through the setters.
 */
package com.cylalia.buzzee.wear_data.user.bean;

public class FileBaseBean {

    private boolean isUpload;

    private String deviceToken;

    public FileBaseBean(boolean isUpload, String deviceToken) {
        this.isUpload = isUpload;
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }
}
