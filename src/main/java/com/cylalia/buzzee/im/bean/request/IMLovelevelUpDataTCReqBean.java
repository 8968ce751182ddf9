/*
 * Socket request carrying a user id with two int values, lovelevel and type, under a fixed action
 * name returned by getAction.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class IMLovelevelUpDataTCReqBean extends SocketIoReqBean {
    /**
     * Both ints default to 0 when no setter is called, so an unset bean still reads as numbers
     * rather than nothing.
     */
    private int lovelevel;
    private int type;
    private String userId;

    public int getLovelevel() {
        return lovelevel;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setLovelevel(int lovelevel) {
        this.lovelevel = lovelevel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getAction() {
        return "dpg_lovelevel_upupup_tc";
    }
}
