/*
 * Carries one flag that tells the chat screen whether to show the toy; it reads false until set.
 */
package com.cylalia.buzzee.appmessage.bean;

/**
 * 聊天界面，是否显示玩具
 */

public class ChatQueryToyResBean {

    private boolean showToy;

    public boolean isShowToy() {
        return showToy;
    }

    public void setShowToy(boolean showToy) {
        this.showToy = showToy;
    }
}
