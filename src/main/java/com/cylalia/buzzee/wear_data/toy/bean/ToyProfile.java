/*
 * Mutable record of one Bluetooth toy with plain getters and setters, plus a compareTo that orders
 * toys by connectType and then by rssi. simpleToy has no getter; isVirtualToy turns it into a
 * boolean. Every field is a primitive, a String or a DfuBean, and DfuBean is itself Serializable,
 * so the whole profile can be serialized.
 */
package com.cylalia.buzzee.wear_data.toy.bean;

/**
 * A toy the app knows over Bluetooth: found, connecting or connected (connectType; 4 is shown as
 * connected), its battery, signal, firmware and, for a virtual toy (simpleToy 1), no device behind
 * it. Lists sort the toys the furthest in connecting first, then the strongest signal first.
 */
public class ToyProfile implements java.io.Serializable, Comparable<ToyProfile> {
    private String address;
    private String name;
    private String deviceName;
    private String deviceType;
    private String symbol;
    private String realType;
    private String email;
    private String roomId;
    private int connectType;
    private int rssi;
    private int batteryLevel;
    /**
     * Both times are plain longs and read 0 until set.
     */
    private long batteryRequestTime;
    private long startConnectTime;
    private int version;
    private int simpleToy;
    private boolean requestDfuInfo;
    private DfuBean dfuBean;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public String getRealType() { return realType; }
    public void setRealType(String realType) { this.realType = realType; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public int getConnectType() { return connectType; }
    public void setConnectType(int connectType) { this.connectType = connectType; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public int getBatteryLevel() { return batteryLevel; }
    public void setBatteryLevel(int batteryLevel) { this.batteryLevel = batteryLevel; }
    public long getBatteryRequestTime() { return batteryRequestTime; }
    public void setBatteryRequestTime(long batteryRequestTime) { this.batteryRequestTime = batteryRequestTime; }
    public long getStartConnectTime() { return startConnectTime; }
    public void setStartConnectTime(long startConnectTime) { this.startConnectTime = startConnectTime; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public void setSimpleToy(int simpleToy) { this.simpleToy = simpleToy; }
    /**
     * Only the exact value 1 marks a virtual toy. The default 0, and any other number, count as a
     * real one.
     */
    public boolean isVirtualToy() { return simpleToy == 1; }
    public boolean isRequestDfuInfo() { return requestDfuInfo; }
    public void setRequestDfuInfo(boolean requestDfuInfo) { this.requestDfuInfo = requestDfuInfo; }
    public DfuBean getDfuBean() { return dfuBean; }
    public void setDfuBean(DfuBean dfuBean) { this.dfuBean = dfuBean; }

    @Override
    public int compareTo(ToyProfile other) {
        if (connectType != other.connectType) {
            return Integer.compare(other.connectType, connectType);
        }
        // With equal connectType, rssi -50 against -70 gives compare(-70, -50) < 0, so -50 comes
        // first. Two toys with equal connectType and rssi compare as 0, so a stable sort keeps
        // them in their input order.
        return Integer.compare(other.rssi, rssi);
    }
}
