/*
 * Room entity row for a toy connected before. Each private field becomes a column reached through
 * its getter and setter, alongside whatever BaseEntity adds. The address, name, deviceName,
 * symbol, deviceType and email fields match same-named fields on ToyProfile.
 */
package com.cylalia.buzzee.wear_data.toy.bean;

import androidx.room.Entity;

import com.cylalia.base.room.base.BaseEntity;

/**
 * A toy once connected on this device, kept in the database (table ToyCache) so it can be found
 * and reconnected later.
 */
@Entity
public class ToyCache extends BaseEntity {
    private String address;
    private String name;
    private String deviceName;
    /**
     * Integer, not int like ToyProfile's version, so a row can hold no version. Unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer version;
    private String symbol;
    private String deviceType;
    private String email;
    /**
     * Stored as given; nothing here checks, fills or generates it.
     */
    private String uuid;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public Integer getVersion() { return version; }
    public void setVersion(Integer version) { this.version = version; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
}
