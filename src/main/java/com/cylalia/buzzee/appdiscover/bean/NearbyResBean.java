/*
 * Holds one nearby-user record that NearbyCardUIAdapter binds into a card, including an integer
 * distance that the adapter shows in km or converts to miles. getAge computes an age from a
 * birthday string passed in, independent of the stored birthday field.
 */
package com.cylalia.buzzee.appdiscover.bean;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class NearbyResBean {
    /**
     * A whole number with no fraction; the card prints it with " km" or multiplies it by 0.621 for
     * miles.
     */
    private int distance;
    private String birthday;
    /**
     * The accessor is getNickName with a capital N, unlike getNickname on
     * DiscoverUserBean.UserBean, so the two records are not interchangeable by name.
     */
    private String nickName;
    private String selfDescription;
    private String cover;
    private String avatar;
    private int chatStatus;
    private String userId;
    private int gender;
    private int datingPurpose;
    private float recommendScore;

    /**
     * The birthday must be in yyyy-MM-dd form. The age is rounded down to whole years, e.g. 9000
     * days / 365.25 = 24.64, giving 24.
     */
    public int getAge(String birthdayObj) {
        Date now = new Date();
        Date birthYear = TimeUtils.string2Date(birthdayObj, "yyyy-MM-dd");
        long dif = now.getTime() - birthYear.getTime();
        // Long division drops any partial day before the year division.
        long days = dif / (1000 * 60 * 60 * 24);
        // Math.floor rounds toward negative infinity, so a birthday 100 days ahead gives -100 /
        // 365.25 = -0.27 and then -1, where the cast in UserBean.getAge gives 0.
        int age = (int) Math.floor(days / 365.25);
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public String getCover() {
        return cover;
    }

    public int getDatingPurpose() {
        return datingPurpose;
    }

    public int getDistance() {
        return distance;
    }

    public int getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public float getRecommendScore() {
        return recommendScore;
    }

    public String getSelfDescription() {
        return selfDescription;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDatingPurpose(int datingPurpose) {
        this.datingPurpose = datingPurpose;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecommendScore(float recommendScore) {
        this.recommendScore = recommendScore;
    }

    public void setSelfDescription(String selfDescription) {
        this.selfDescription = selfDescription;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
