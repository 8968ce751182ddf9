// Stand-in for the xtremeprog BLE SDK (not served): what the client tells the app.
package blecallback;

import android.bluetooth.BluetoothDevice;

import com.xtremeprog.sdk.ble.BleRequest;

public abstract class BleCallback {
    public void onNoBluetoothAdapter() {}
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {}
    public void onGattConnected(String address) {}
    public void onGattDisconnected(String address, int status) {}
    public void onConnectionStateChange(String address, int status, int newState) {}
    public void onServicesDiscovered(String address) {}
    public void onToyConnected(String address, String name, boolean connected) {}
    public void onDataReceived(String address, String data) {}
    public void onRssiRead(String address, int rssi) {}
    public void onRequestFailed(String address, BleRequest.RequestType type, int status) {}
}
