/*
 * Holds the offline push settings attached to a message. These are a switch to disable push, a
 * title and description, a free-form ext string, separate Android and iOS sounds, an iOS badge
 * flag, and vendor-specific OPPO channel and VIVO classification values. It implements
 * Serializable so it can go through Java serialization. BzzIMMessage keeps one as a stored field.
 */
package com.cylalia.buzzee.im.bean;

import java.io.Serializable;

public class BzzIMOfflinePushInfo implements Serializable{

    public boolean isDisablePush() {
        return disablePush;
    }

    public void setDisablePush(boolean disablePush) {
        this.disablePush = disablePush;
    }

    public String getAndroidOPPOChannelId() {
        return androidOPPOChannelId;
    }

    public void setAndroidOPPOChannelId(String androidOPPOChannelId) {
        this.androidOPPOChannelId = androidOPPOChannelId;
    }

    public String getAndroidSound() {
        return androidSound;
    }

    public void setAndroidSound(String androidSound) {
        this.androidSound = androidSound;
    }

    public int getAndroidVIVOClassification() {
        return androidVIVOClassification;
    }

    public void setAndroidVIVOClassification(int androidVIVOClassification) {
        this.androidVIVOClassification = androidVIVOClassification;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public boolean isIgnoreIOSBadge() {
        return ignoreIOSBadge;
    }

    public void setIgnoreIOSBadge(boolean ignoreIOSBadge) {
        this.ignoreIOSBadge = ignoreIOSBadge;
    }

    public String getiOSSound() {
        return iOSSound;
    }

    public void setiOSSound(String iOSSound) {
        this.iOSSound = iOSSound;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Defaults to false, so a new instance leaves push enabled until setDisablePush(true) is
     * called.
     */
    private boolean disablePush; //是否关闭推送

    private String title;  //标题
    private String desc;  //描述

    private String ext;  //自定义字段
    private String androidSound;  //Android 声音
    private String iOSSound; //iOS 声音

    private boolean ignoreIOSBadge;  //whether the iOS badge increase is ignored
    private String androidOPPOChannelId; //OPPO 渠道ID
    /**
     * Plain int that stays 0 unless set.
     */
    private int androidVIVOClassification; //VIVO 推送分类
}
