/*
 * Carries one purpose option: an int id, an int icon value, a title text and a description text,
 * plus a selected flag. The constructor fills the four content values, and each has a plain getter
 * and setter with no checks.
 */
package com.cylalia.buzzee.mine.bean;

public class PurposeUIBean {
    private int id;
    /**
     * Stored as a bare int; nothing here resolves or validates it, so getIcResId returns exactly
     * what was passed in.
     */
    private int icResId;
    private String purposeTxt;
    private String describeTxt;

    /**
     * Not set by the constructor, so it holds the Java field default, false, until setSelect is
     * called.
     */
    private boolean isSelect;

    public PurposeUIBean(int id, int icResId, String purposeTxt, String describeTxt) {
        this.id = id;
        this.icResId = icResId;
        this.purposeTxt = purposeTxt;
        this.describeTxt = describeTxt;
    }

    public String getDescribeTxt() {
        return describeTxt;
    }

    public int getIcResId() {
        return icResId;
    }

    public int getId() {
        return id;
    }

    public String getPurposeTxt() {
        return purposeTxt;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDescribeTxt(String describeTxt) {
        this.describeTxt = describeTxt;
    }

    public void setIcResId(int icResId) {
        this.icResId = icResId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPurposeTxt(String purposeTxt) {
        this.purposeTxt = purposeTxt;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
