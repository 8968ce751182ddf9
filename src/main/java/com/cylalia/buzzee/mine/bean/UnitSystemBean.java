/*
 * Pairs an int unit number with a display name; both come from the constructor and either can be
 * replaced later through its setter, with no range check on the number or null check on the name.
 */
package com.cylalia.buzzee.mine.bean;

public class UnitSystemBean {
    private int unitNumber;
    private String unitName;

    public UnitSystemBean(int unitNumber, String unitName) {
        this.unitNumber = unitNumber;
        this.unitName = unitName;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getUnitNumber() {
        return unitNumber;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNumber(int unitNumber) {
        this.unitNumber = unitNumber;
    }
}
