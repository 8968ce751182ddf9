/*
 * Request body fields: device and pf as ints and lang as a map from string keys to Long values.
 */
package com.cylalia.buzzee.common.bean.request;

import java.util.HashMap;

public class LanguageReqBean {
    private int device;
    private HashMap<String, Long> lang;
    private int pf;

    public int getDevice() {
        return this.device;
    }

    public HashMap<String, Long> getLang() {
        return this.lang;
    }

    public int getPf() {
        return this.pf;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    /**
     * Stores the caller's map by reference, so later changes to it show through getLang.
     */
    public void setLang(HashMap<String, Long> lang) {
        this.lang = lang;
    }

    public void setPf(int pf) {
        this.pf = pf;
    }
}
