/*
 * Addresses a toy command to a target group. cate names the selector, and the matching field holds
 * the command: one command for all toys, a map keyed by toy type, or a map keyed by toy id.
 */
package com.cylalia.buzzee.bzz_call.bean.toy;

import java.util.HashMap;

public class ToyCommandDataBean {
    public static final String TOY_CATE_ALL = "all";
    public static final String TOY_CATE_TYPE = "type";
    public static final String TOY_CATE_ID = "id";
    /**
     * Expected to hold one of the TOY_CATE constants, but any other string is stored unchecked.
     */
    private String cate;
    private HashMap<String, ToyCommandBean> id;
    private HashMap<String, ToyCommandBean> type;
    private ToyCommandBean all;

    public ToyCommandBean getAll() {
        return all;
    }

    public String getCate() {
        return cate;
    }

    public HashMap<String, ToyCommandBean> getId() {
        return id;
    }

    public HashMap<String, ToyCommandBean> getType() {
        return type;
    }

    public void setAll(ToyCommandBean all) {
        this.all = all;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setId(HashMap<String, ToyCommandBean> id) {
        this.id = id;
    }

    public void setType(HashMap<String, ToyCommandBean> type) {
        this.type = type;
    }
}
