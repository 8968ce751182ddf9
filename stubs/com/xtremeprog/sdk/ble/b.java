// Stand-in for the xtremeprog BLE SDK (not served): a characteristic of one of its stacks (a: Android,
// b: Broadcom, c: Samsung; d says which), with the value to write (a(byte[]) sets it).
package com.xtremeprog.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import broadcom.BroadcomCharacteristic;
import samsung.SamsungCharacteristic;

public class b {
    public BluetoothGattCharacteristic a;
    public BroadcomCharacteristic b;
    public SamsungCharacteristic c;
    public BleService.BLESDK d;
    public byte[] value;

    public b(BluetoothGattCharacteristic characteristic) {
        a = characteristic;
        d = BleService.BLESDK.ANDROID;
    }

    public b(BroadcomCharacteristic characteristic) {
        b = characteristic;
        d = BleService.BLESDK.BROADCOM;
    }

    public b(SamsungCharacteristic characteristic) {
        c = characteristic;
        d = BleService.BLESDK.SAMSUNG;
    }

    public void a(byte[] value) {
        this.value = value;
        if (a != null) a.setValue(value);
    }
}
