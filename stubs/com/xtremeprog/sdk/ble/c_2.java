// Stand-in for the xtremeprog BLE SDK (not served): a GATT service of one of its stacks (d: Android,
// c: Broadcom, b: Samsung; a says which).
package com.xtremeprog.sdk.ble;

import android.bluetooth.BluetoothGattService;

import broadcom.BroadcomService;
import samsung.SamsungService;

public class c_2 {
    public BleService.BLESDK a;
    public SamsungService b;
    public BroadcomService c;
    public BluetoothGattService d;

    public c_2(BluetoothGattService service) {
        a = BleService.BLESDK.ANDROID;
        d = service;
    }
}
