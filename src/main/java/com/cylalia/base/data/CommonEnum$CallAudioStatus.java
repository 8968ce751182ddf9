package com.cylalia.base.data;

/**
 * 语音接听状态
 */
public enum CommonEnum$CallAudioStatus {
    /**
     * Voice call states, starting at DEFAULT and ending at END.
     */
    DEFAULT, //默认
    INVITING, //发起语音邀请
    RECEIVING, //接收语音邀请
    CONNECTING, //连接中
    CALLING, //通话中
    END;//挂断
}
