/*
 * Holds one selectable option: an int code, a display name and a mutable checked flag, with no
 * validation in any setter.
 */
package com.cylalia.buzzee.appdiscover.bean;

public class ConstellationUIBean {
    private int code;
    private String name;
    private boolean isCheck;

    public ConstellationUIBean(int code, String name, boolean isCheck) {
        this.code = code;
        this.name = name;
        this.isCheck = isCheck;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes only this option's flag; nothing here clears other options, so keeping a single
     * choice is left to whoever holds the list.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
