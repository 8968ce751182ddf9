// Stand-in for the xtremeprog BLE SDK (not served): the kinds of request that can fail.
package com.xtremeprog.sdk.ble;

public class BleRequest {
    public enum RequestType {
        CONNECT_GATT, DISCOVER_SERVICE, CHARACTERISTIC_NOTIFICATION, CHARACTERISTIC_INDICATION,
        READ_CHARACTERISTIC, READ_DESCRIPTOR, READ_RSSI, WRITE_CHARACTERISTIC, WRITE_DESCRIPTOR,
        CHARACTERISTIC_STOP_NOTIFICATION
    }
}
