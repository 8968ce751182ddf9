package com.cylalia.buzzee.wear_data.toy.bean;

/**
 * A device seen in a Bluetooth scan, for the scan log: name, mac, signal, device type (dt), time
 * found (ft) and when its scan started.
 */
public class LogsFoundToy {
    /**
     * The class has only setters, so nothing here reads the fields back.
     */
    private String name;
    private String mac;
    private int rssi;
    private String dt;
    private long ft;
    private long startScanTime;

    public void setName(String name) { this.name = name; }
    public void setMac(String mac) { this.mac = mac; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public void setDt(String dt) { this.dt = dt; }
    public void setFt(long ft) { this.ft = ft; }
    public void setStartScanTime(long startScanTime) { this.startScanTime = startScanTime; }
}
