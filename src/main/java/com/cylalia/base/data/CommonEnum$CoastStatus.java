package com.cylalia.base.data;

/**
 * 当前匹配状态
 */
public enum CommonEnum$CoastStatus {
    /**
     * Match states, from DEFAULT through END, or P_LEAVE.
     */
    DEFAULT, //默认
    MATCHING, //匹配中
    MATCHED, //匹配成功
    END, //结束
    P_LEAVE; //对方断开连接
}
