package app.toy.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xtremeprog.sdk.ble.b;
import com.xtremeprog.sdk.ble.e_2;

import bleservice.BleServiceImpl;

/**
 * One characteristic of a connected toy: where commands are written (when writable) or answers
 * come from (when it notifies).
 */
public class ToyConnection {
    public final e_2 client;
    public final String address;
    public final b characteristic;
    public final String serviceUuid;
    public final String charUuid;
    /**
     * The raw GATT property bits that writable and notifiable are derived from.
     */
    public final int properties;
    public final boolean writable;
    public final boolean notifiable;

    public ToyConnection(e_2 client, String address, b characteristic, String serviceUuid, String charUuid, int properties) {
        this.client = client;
        this.address = address;
        this.characteristic = characteristic;
        this.serviceUuid = serviceUuid;
        this.charUuid = charUuid;
        this.properties = properties;
        // Either write property counts, with or without a response.
        this.writable = (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0;
        // Indicate counts as well as notify, since both push values to the app.
        this.notifiable = (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0;
    }

    /** Writes one command (e.g. "Battery;") to the toy; false when it could not go out. */
    public boolean send(String command) {
        // Only a BleServiceImpl client can write. Any other client gives false and nothing is
        // sent.
        return client instanceof BleServiceImpl && ((BleServiceImpl) client).writeCharacteristic(address, characteristic, command);
    }

    /** Asks the toy to report on this characteristic. */
    public boolean requestNotification() {
        // Only a BleServiceImpl client can subscribe; any other client gives false.
        return client instanceof BleServiceImpl && ((BleServiceImpl) client).requestCharacteristicNotification(address, characteristic);
    }
}
