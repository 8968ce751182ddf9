/*
 * Wraps a single BzzIMMessage so it can be shown in the global floating view as a BaseFloatBean;
 * the message is held by reference.
 */
package com.cylalia.buzzee.appmessage.bean;

import com.cylalia.buzzee.common.floatview.BaseFloatBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

/**
 * 全局悬浮框显示的消息实体
 */

public class MsgTopNoticeFloatBean extends BaseFloatBean {

    private BzzIMMessage msg;

    public BzzIMMessage getMsg() {
        return msg;
    }

    public void setMsg(BzzIMMessage msg) {
        this.msg = msg;
    }
}
