/*
 * Address-keyed BLE operations (connect, disconnect, service discovery, write to a UUID), each
 * returning a boolean.
 */
package app.ble.connect;

import com.xtremeprog.sdk.ble.b;

public interface BleConnector {

    //直接使用蓝牙地址连接
    public boolean connect(String address, b callback);

    public boolean disconnect(String address);

    public boolean discoverServices(String address, b callback);

    public boolean writeData(String address, b callback, String uuid);

}
