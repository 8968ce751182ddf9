/*
 * Login and onboarding log payload that extends LogBean with code and nums strings and holds the
 * page and button values as constants. Its constructors fill the inherited page, button and
 * trigger fields and leave the rest null.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import com.cylalia.buzzee.common.manager.base.LogBean;

public class LogLoginBean extends LogBean {
    /**
     * "add" is also LogMineToyBean.TypeButton.ADD_TOY, so the button string alone does not tell
     * the two apart; only other fields, such as page, can.
     */
    public static final String BUTTON_ADD_AVATAR_BUTTON = "add";
    public static final String BUTTON_BASE_INFO_START_TRIP = "start your trip";
    public static final String BUTTON_FACEBOOK = "facebook";
    public static final String BUTTON_GOOGLE = "google";
    public static final String BUTTON_ALLANIA = "allania";
    public static final String BUTTON_UPLOAD_PHOTOS_CAMERA = "camera";
    public static final String BUTTON_UPLOAD_PHOTOS_CANCEL = "cancel upload photos";
    public static final String BUTTON_UPLOAD_PHOTOS_PHOTOS = "photos";
    public static final String PAGE_ADD_AVATAR = "add avatar";
    public static final String PAGE_APP_BACK_GROUND = "app back ground";
    public static final String PAGE_APP_FORE_GROUND = "app on ground";
    public static final String PAGE_APP_KILL = "app kill";
    public static final String PAGE_APP_LOG_IN_BUTTON = "click log in button";
    /**
     * These two page values are digit strings, unlike the phrase values around them.
     */
    public static final String PAGE_APP_LOG_IN_DISCOVER = "2";
    public static final String PAGE_APP_LOG_IN_FAIL = "fail";
    public static final String PAGE_APP_LOG_IN_INFO_COMPLETE = "1";
    public static final String PAGE_APP_LOG_IN_SUCCESS = "success";
    public static final String PAGE_BASE_INFO = "base info";
    public static final String PAGE_DATING_PURPOSE = "dating purpose";
    public static final String PAGE_DISCOVER = "discover";
    public static final String PAGE_HOBBY_CHOICE = "hobby choice";
    public static final String PAGE_LOGIN_IN = "login in";
    public static final String PAGE_LOGIN_IN_SUCCESS = "login in success";
    public static final String PAGE_LOGIN_OUT = "login out";
    public static final String PAGE_ALLANIA_LOGIN_IN = "allania login in";
    public static final String PAGE_PERSONAL_PROFILE = "personal profile";
    public static final String PAGE_SIGN_UP = "sign up";
    public static final String PAGE_SIGN_UP_VERIFY = "sign up verify";
    public static final String PAGE_UPLOAD_PHOTOS = "upload photos";
    /**
     * Only the four-argument constructor sets code; nums is filled only by its setter.
     */
    private String code;
    private String nums;

    public String getCode() {
        return this.code;
    }

    public String getNums() {
        return this.nums;
    }

    public void setCode(String codeVar) {
        this.code = codeVar;
    }

    public void setNums(String numsVar) {
        this.nums = numsVar;
    }

    public LogLoginBean() {
    }

    /**
     * Sets only the page; button, trigger, code and nums stay null.
     */
    public LogLoginBean(String page2) {
        this.page = page2;
    }

    public LogLoginBean(String page2, String button2) {
        this.page = page2;
        this.button = button2;
    }

    /**
     * Takes four strings in the order page, button, trigger, code. Mixing them up still compiles,
     * so the argument order is the only check.
     */
    public LogLoginBean(String page2, String button2, String trigger2, String code2) {
        this.page = page2;
        this.button = button2;
        this.trigger = trigger2;
        this.code = code2;
    }
}
