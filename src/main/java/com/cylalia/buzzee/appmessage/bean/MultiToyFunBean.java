/*
 * Pairs an allFun string, set at construction and changeable later, with a value string that stays
 * null until setValue is called; no no-argument constructor exists.
 */
package com.cylalia.buzzee.appmessage.bean;

/**
 * 多玩具功能
 */

public class MultiToyFunBean {

    private String allFun;
    private String value;

    public MultiToyFunBean(String allFun) {
        this.allFun = allFun;
    }

    public String getAllFun() {
        return allFun;
    }

    public String getValue() {
        return value;
    }

    public void setAllFun(String allFun) {
        this.allFun = allFun;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
