/*
 * Holds the latest strength per toy function for one toy address and user id. The per-function
 * values start as null and are changed either one at a time by the single-field setters or
 * together by setStrength. setStrength skips nulls, so it can merge a partial report into earlier
 * values.
 */
package com.allania.btservice.bean;

public class ToyStrengthBean {

    /**
     * Each strength is a boxed Integer, so null stands for "no value received yet", separate from
     * a real 0.
     */
    private Integer airStrength;

    private Integer fingeringStrength;

    private Integer rotateStrength;

    private Integer suctionStrength;

    private Integer thrustingStrength;

    private String toyAddress;

    private String userId;

    private Integer vibration1Strength;

    private Integer vibration2Strength;

    private Integer vibrationStrength;

    /**
     * Only the address and user id are set here; all eight strengths stay null until a setter
     * runs.
     */
    public ToyStrengthBean(String toyAddress, String userId) {
        this.toyAddress = toyAddress;
        this.userId = userId;
    }

    public Integer getAirStrength() {
        return this.airStrength;
    }

    public Integer getFingeringStrength() {
        return this.fingeringStrength;
    }

    public Integer getRotateStrength() {
        return this.rotateStrength;
    }

    public Integer getSuctionStrength() {
        return this.suctionStrength;
    }

    public Integer getThrustingStrength() {
        return this.thrustingStrength;
    }

    public String getToyAddress() {
        return this.toyAddress;
    }

    public String getUserId() {
        return this.userId;
    }

    public Integer getVibration1Strength() {
        return this.vibration1Strength;
    }

    public Integer getVibration2Strength() {
        return this.vibration2Strength;
    }

    public Integer getVibrationStrength() {
        return this.vibrationStrength;
    }

    /**
     * Unlike setStrength, the single-field setters store null as given, so they are the only way
     * to clear a strength.
     */
    public void setAirStrength(Integer airStrength) {
        this.airStrength = airStrength;
    }

    public void setFingeringStrength(Integer fingeringStrength) {
        this.fingeringStrength = fingeringStrength;
    }

    public void setRotateStrength(Integer rotateStrength) {
        this.rotateStrength = rotateStrength;
    }

    /** Updates only the strengths that are not null. */
    public void setStrength(Integer vibrationStrength, Integer vibration1Strength, Integer vibration2Strength, Integer rotateStrength, Integer airStrength, Integer suctionStrength, Integer thrustingStrength, Integer fingeringStrength) {
        if (vibrationStrength != null) {
            this.vibrationStrength = vibrationStrength;
        }
        if (vibration1Strength != null) {
            this.vibration1Strength = vibration1Strength;
        }
        if (vibration2Strength != null) {
            this.vibration2Strength = vibration2Strength;
        }
        if (rotateStrength != null) {
            this.rotateStrength = rotateStrength;
        }
        if (airStrength != null) {
            this.airStrength = airStrength;
        }
        if (suctionStrength != null) {
            this.suctionStrength = suctionStrength;
        }
        if (thrustingStrength != null) {
            this.thrustingStrength = thrustingStrength;
        }
        if (fingeringStrength != null) {
            this.fingeringStrength = fingeringStrength;
        }
    }

    public void setSuctionStrength(Integer suctionStrength) {
        this.suctionStrength = suctionStrength;
    }

    public void setThrustingStrength(Integer thrustingStrength) {
        this.thrustingStrength = thrustingStrength;
    }

    public void setToyAddress(String toyAddress) {
        this.toyAddress = toyAddress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVibration1Strength(Integer vibration1Strength) {
        this.vibration1Strength = vibration1Strength;
    }

    public void setVibration2Strength(Integer vibration2Strength) {
        this.vibration2Strength = vibration2Strength;
    }

    public void setVibrationStrength(Integer vibrationStrength) {
        this.vibrationStrength = vibrationStrength;
    }
}
