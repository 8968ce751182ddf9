// Stand-in for the xtremeprog BLE SDK's client interface (not served); BleServiceImpl is the one kind.
package com.xtremeprog.sdk.ble;

import java.util.ArrayList;

import blecallback.BleCallback;

public abstract class e_2 {
    /** Sets (or with null clears) the callback that hears of scans, links and data. */
    public abstract void o(BleCallback callback);

    /** Whether the Bluetooth adapter is on. */
    public abstract boolean c();

    /** Starts a scan. */
    public abstract void m();

    /** Stops the scan. */
    public abstract void n();

    /** Asks to connect to the device; the callback hears how it went. */
    public abstract boolean a(String address);

    /** Asks for the link's signal strength (onRssiRead). */
    public abstract boolean d(String address);

    /** The connected device's discovered services; null when not connected. */
    public abstract ArrayList<c_2> f(String address);

    public abstract void disconnect(String address);
}
