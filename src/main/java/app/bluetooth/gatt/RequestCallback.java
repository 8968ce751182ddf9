/*
 * Abstract sink for both network-request results and GATT events. Subclasses must implement every
 * abstract method, while onProgress and onDeviceStateChanged default to doing nothing. It holds no
 * state, and both constructors do nothing.
 */
package app.bluetooth.gatt;

import android.bluetooth.BluetoothDevice;

import bluetooth.gatt.BleDescriptor;
import bluetooth.gatt.GattCharacteristic;

import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class RequestCallback {
    /**
     * The default ignores progress, so subclasses override it only when they report transfer
     * progress.
     */
    public void onProgress(long total, long progress) {

    }

    public abstract void onError(NetException e);

    public abstract void onStateChanged(int device);

    public abstract void onResult(Object object);

    public abstract void onListLoaded(List result);

    public abstract void onFinished();

    /**
     * 连接状态改变时的回调
     */
    public abstract void onConnectionChanged(BluetoothDevice device, int status, int newState);

    /**
     * The arguments come as state then status, the reverse of onConnectionChanged's status then
     * newState, so overriding code must not swap them.
     */
    public void onDeviceStateChanged(BluetoothDevice device, int state, int status) {

    }

    public abstract void onDisconnected(BluetoothDevice device, int clientIf);

    public abstract void onReadRemoteRssi(BleDescriptor descriptor, int rssi);

    public abstract void onServiceDiscovered(GattService service);

    public abstract void onNotify(BluetoothDevice device, int status, byte[] data);

    /**
     * Implementations may throw SSLPeerUnverifiedException, which callers have to handle.
     */
    public abstract List parseResponse(List origin, String path) throws SSLPeerUnverifiedException;

    public abstract void onServiceStatus(GattService service, int status);

    public abstract void onDescriptorWrite(GattDescriptor descriptor, int status);

    public abstract void onReadMtu(BleDescriptor descriptor, int mtu);

    public abstract void onCharacteristicChanged(GattCharacteristic characteristic, int status);

    public abstract void onCharacteristicWrite(GattCharacteristic characteristic, int status);

    public abstract void onCharacteristicRead(GattCharacteristic characteristic);

    public abstract void onDescriptorRead(GattDescriptor descriptor, int status);

    public RequestCallback() {
    }

    /**
     * The int argument is ignored; this builds the same empty callback as the no-argument
     * constructor.
     */
    public RequestCallback(int i) {
    }
}
