/*
 * Binder interface of the GATT service. Calls after registerClient take a byte client id and a
 * device address string. Characteristic and descriptor calls name their target by service type,
 * service instance id and service uuid, then characteristic instance id and uuid, the same tuple
 * kept in GattService and GattCharacteristic.
 */
package bluetooth.gatt;

import android.os.IInterface;
import android.os.ParcelUuid;
import android.os.RemoteException;

import java.util.List;

public interface IBluetoothGatt extends IInterface {
    void registerClient(ParcelUuid appUuid, IBluetoothGattCallback callback) throws RemoteException;

    void unregisterClient(byte clientId, String address) throws RemoteException;

    void discoverServices(byte clientId, String address) throws RemoteException;

    void readCharacteristic(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid, int characteristicInstanceId, ParcelUuid characteristicUuid, byte authentication) throws RemoteException;

    /**
     * The writeType here matches the 1 or 2 that GattCharacteristic derives from its properties.
     */
    void writeCharacteristic(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid, int characteristicInstanceId, ParcelUuid characteristicUuid, int writeType, byte authentication, byte[] value) throws RemoteException;

    void setNotification(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid, int characteristicInstanceId, ParcelUuid characteristicUuid, boolean enable) throws RemoteException;

    /**
     * A descriptor is addressed by its owning characteristic's full tuple plus its own uuid,
     * because descriptor uuids alone can repeat across characteristics.
     */
    void writeDescriptor(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid, int characteristicInstanceId, ParcelUuid characteristicUuid, ParcelUuid descriptorUuid, int writeType, byte authentication, byte[] value) throws RemoteException;

    void setAutoConnect(byte clientId, String address, boolean autoConnect) throws RemoteException;

    void setAdvertising(byte clientId, boolean enable) throws RemoteException;

    boolean isGattEnabled(byte clientId, boolean enable) throws RemoteException;

    /**
     * Unlike disconnect, connect takes a full characteristic and descriptor tuple as well as the
     * address.
     */
    void connect(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid, int characteristicInstanceId, ParcelUuid characteristicUuid, ParcelUuid descriptorUuid, byte authentication) throws RemoteException;

    void disconnect(byte clientId, String address) throws RemoteException;

    /**
     * The result is a raw List, so callers must cast each element.
     */
    List getDevicesMatchingConnectionStates(int[] states) throws RemoteException;
}
