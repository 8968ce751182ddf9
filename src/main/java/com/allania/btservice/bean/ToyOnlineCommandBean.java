/*
 * Plain holder for one command sent between two parties: a ToyCommandDataBean payload, sender and
 * receiver id strings, and an integer type. Values are read and written only through the getters
 * and setters, which neither check nor default them.
 */
package com.allania.btservice.bean;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommandDataBean;

public class ToyOnlineCommandBean {

    private ToyCommandDataBean data;

    private String fromId;

    private String toId;

    /**
     * A primitive int, so it reads 0 until setType is called.
     */
    private int type;

    public ToyCommandDataBean getData() {
        return this.data;
    }

    public String getFromId() {
        return this.fromId;
    }

    public String getToId() {
        return this.toId;
    }

    public int getType() {
        return this.type;
    }

    public void setData(ToyCommandDataBean dataBean) {
        this.data = dataBean;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
