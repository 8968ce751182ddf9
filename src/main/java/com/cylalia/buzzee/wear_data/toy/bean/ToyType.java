package com.cylalia.buzzee.wear_data.toy.bean;

import com.cylalia.base.room.base.BaseEntity;

/**
 * The toy type recorded for a device address (ToyTypeDao finds it by address).
 */
public class ToyType extends BaseEntity {
    /**
     * The device address the recorded type belongs to, and the key ToyTypeDao looks it up by.
     */
    private String address;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
