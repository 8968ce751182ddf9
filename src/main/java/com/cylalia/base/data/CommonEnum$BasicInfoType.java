/*
 * Names each basic profile field by the string key it stands for. getValue returns that key, e.g.
 * HEIGHT gives "height".
 */
package com.cylalia.base.data;

public enum CommonEnum$BasicInfoType {
    NICK_NAME("nickname"),
    GENDER("gender"),
    BIRTHDAY("birthday"),
    PURPOSE("datingPurpose"),
    DESCRIPTION("selfDescription"),
    INTERESTS("interests"),
    HEIGHT("height"),
    CONSTELLATION("constellation"),
    LOCATION("location"),
    LANGUAGE("language"),
    SCHOOL("school"),
    WORK("work"),
    AVATAR("avatar"),
    PHOTOS("photos"),
    GENDER_TAG_ID("genderTagId"),
    SEX_ORIENTATION_ID("sexOrientationId");

    /**
     * This is set only by the constructor and has no setter, so each constant's key stays fixed.
     */
    private String value;

    private CommonEnum$BasicInfoType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
