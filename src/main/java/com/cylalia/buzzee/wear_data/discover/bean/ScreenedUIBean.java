/*
 * Discover filter settings: gender slots, age range, constellation values, dating-purpose slots, a
 * flag about other purposes, and the list type. The defaults start with all slots at zero, ages 18
 * to 61 and all twelve constellation values.
 */
package com.cylalia.buzzee.wear_data.discover.bean;

public class ScreenedUIBean {

    /**
     * Three slots, all 0 by default. The code here does not check the length of a replacement
     * array.
     */
    private int[] genders = {0,0,0};  //性别
    /**
     * Two elements: index 0 holds 18 and index 1 holds 61.
     */
    private int[] ageRange = {18, 61};  //年龄区间
    /**
     * The twelve values 1 to 12, in order.
     */
    private  int[] constellationRange = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};  //星座区间
    private boolean seeOtherPurpose = true;//是否查看其他目标列表中旧值
    /**
     * Four slots, all 0 by default.
     */
    private int[] datingPurposeList = {0,0,0,0};  //交友目标
    private int type = 0; // 0 发现、1 邻近

    /**
     * Getters return the internal arrays themselves, so writing into a returned array changes this
     * bean's state.
     */
    public int[] getAgeRange() {
        return ageRange;
    }

    public int[] getConstellationRange() {
        return constellationRange;
    }

    public int[] getDatingPurposeList() {
        return datingPurposeList;
    }

    public int[] getGenders() {
        return genders;
    }

    public int getType() {
        return type;
    }

    public boolean isSeeOtherPurpose() {
        return seeOtherPurpose;
    }

    /**
     * Setters store the given reference without copying it or checking its length, so null or a
     * shorter array is kept as given.
     */
    public void setAgeRange(int[] ageRange) {
        this.ageRange = ageRange;
    }

    public void setConstellationRange(int[] constellationRange) {
        this.constellationRange = constellationRange;
    }

    public void setDatingPurposeList(int[] datingPurposeList) {
        this.datingPurposeList = datingPurposeList;
    }

    public void setGenders(int[] genders) {
        this.genders = genders;
    }

    public void setSeeOtherPurpose(boolean seeOtherPurpose) {
        this.seeOtherPurpose = seeOtherPurpose;
    }

    public void setType(int type) {
        this.type = type;
    }
}
