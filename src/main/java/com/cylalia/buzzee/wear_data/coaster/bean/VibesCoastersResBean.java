/*
 * Holds one coaster entry's public profile fields and a status code, each reached through a plain
 * getter and setter with no checks or conversions.
 */
package com.cylalia.buzzee.wear_data.coaster.bean;

import java.util.List;

public class VibesCoastersResBean {

    /**
     * Status codes that the status field is compared against: 1 for busy, 0 for online.
     */
    public static int Busy = 1;
    public static int Online = 0;

    private String avatar;
    private int expireTime;
    private int gender;
    private String greetingMessage;
    private String nickname;
    /**
     * The list form and photosStr are stored separately; setting one never updates the other, so a
     * caller that fills only one sees null in the other unless it was also set.
     */
    private List<String> photos;
    private String photosStr;
    private int status;
    private String userId;


    public String getAvatar() {
        return avatar;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getGender() {
        return gender;
    }

    public String getGreetingMessage() {
        return greetingMessage;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the stored reference itself; unlike the gender list in VibesConfigResBean there is
     * no default here, so this can be null.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public String getPhotosStr() {
        return photosStr;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGreetingMessage(String greetingMessage) {
        this.greetingMessage = greetingMessage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPhotosStr(String photosStr) {
        this.photosStr = photosStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
