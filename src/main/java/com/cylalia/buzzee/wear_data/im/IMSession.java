/*
 * Per-login chat state: the current call info, remote-control info, current chat, message count,
 * control duration, auto-chat flag and the control protocol engine. Each getter returns only what
 * the matching setter last stored. onLogout resets everything except the engine.
 */
package com.cylalia.buzzee.wear_data.im;

import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.im.engine.IBzzControlManagerEngine;

public class IMSession {





    /**
     * Defaults to 0. onLogout sets it back to 0, and setControlTime stores any int without a range
     * check.
     */
    private int controlTime;//玩具控制时长

    //连麦呼叫信息
    private ChatCallUIBean chatCallUIBean;// 连麦通话信息

    //远程控制信息
    private ChatControlUIBean chatControlBean;



    //控制协议引擎
    private IBzzControlManagerEngine bzzControlManagerEngine;



    //当前聊天信息
    private ChatMessageUiBean mCurChatUIBean;



    //消息条数
    private int messageNumber;

    // 是否是自动聊天
    private boolean isAuto = false;


    public int getControlTime() {
        return controlTime;
    }

    public IBzzControlManagerEngine getBzzControlManagerEngine() {
        return bzzControlManagerEngine;
    }

    public ChatCallUIBean getChatCallUIBean() {
        return chatCallUIBean;
    }

    public ChatControlUIBean getChatControlBean() {
        return chatControlBean;
    }

    public ChatMessageUiBean getCurChatUIBean() {
        return mCurChatUIBean;
    }

    /**
     * Returns 0 after onLogout or before any call to setMessageNumber.
     */
    public int getMessageNumber() {
        return messageNumber;
    }

    public boolean isAuto() {
        return isAuto;
    }

    /**
     * Nulls the three bean fields, sets isAuto to false and zeroes both counters.
     * bzzControlManagerEngine keeps its value, so it survives logout unless it is replaced through
     * setBzzControlManagerEngine.
     */
    public void onLogout(){
        chatCallUIBean = null;
        chatControlBean = null;
        mCurChatUIBean = null;
        isAuto = false;
        controlTime = 0;
        messageNumber = 0;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public void setBzzControlManagerEngine(IBzzControlManagerEngine bzzControlManagerEngine) {
        this.bzzControlManagerEngine = bzzControlManagerEngine;
    }

    public void setChatCallUIBean(ChatCallUIBean chatCallUIBean) {
        this.chatCallUIBean = chatCallUIBean;
    }

    public void setChatControlBean(ChatControlUIBean chatControlBean) {
        this.chatControlBean = chatControlBean;
    }

    public void setControlTime(int controlTime) {
        this.controlTime = controlTime;
    }

    public void setCurChatUIBean(ChatMessageUiBean mCurChatUIBean) {
        this.mCurChatUIBean = mCurChatUIBean;
    }

    /**
     * Stores the value as given, with no check for negative numbers.
     */
    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }
}
