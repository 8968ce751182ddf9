/*
 * Every method turns into a call() that obtains a request and a reply parcel, lets a Writer fill
 * in its arguments and transacts. The reply belongs to the method that gets it back: the ones with
 * no result recycle it at once, and isGattEnabled and getDevicesMatchingConnectionStates read it
 * first, then recycle it in a finally block. The remote side reads the fields in the same order
 * they are written here, so adding, dropping or reordering a write shifts every later field.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothDevice;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.RemoteException;

import java.util.List;

/**
 * The proxy of a remote GATT service (IBluetoothGatt) in another process: each call is one binder
 * transaction, numbered in the interface's order from FIRST_CALL_TRANSACTION, its arguments written
 * in order after the interface token.
 */
public class ControlSession implements IBluetoothGatt {
    /**
     * Written first in every request, ahead of any argument; it must match the interface name that
     * the remote side checks the request against.
     */
    private static final String DESCRIPTOR = "com.samsung.android.sdk.bt.gatt.IBluetoothGatt";

    /**
     * The binder every transaction goes through; asBinder hands out this same object.
     */
    private final IBinder remote;

    public ControlSession(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Lets each method supply only its own argument writes, while call() keeps the shared token,
     * transact and cleanup steps in one place.
     */
    private interface Writer {
        void write(Parcel data);
    }

    /**
     * The code sent is FIRST_CALL_TRANSACTION plus index, so discoverServices with index 2 sends
     * FIRST_CALL_TRANSACTION + 2. On success the caller owns the returned reply and must recycle
     * it. On failure the reply is recycled here before the exception is rethrown, so the caller
     * never sees it. The request parcel is recycled in every case.
     */
    private Parcel call(int index, Writer writer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writer.write(data);
            // Flags 0 make this a synchronous call that waits for the reply, which readException
            // and the result reads depend on.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            // Throws any exception the remote side wrote into the reply; it has to come before any
            // result is read.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * A presence flag comes before the uuid: 1 followed by the uuid, or a lone 0 for null, so the
     * reader can tell whether a uuid follows.
     */
    private static void writeUuid(Parcel data, ParcelUuid uuid) {
        if (uuid != null) {
            data.writeInt(1);
            uuid.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }

    /** The characteristic's address: service type, instance and uuid, then its own instance and uuid. */
    private static void writeCharacteristic(Parcel data, byte clientId, String address, int serviceType,
                                            int serviceInstanceId, ParcelUuid serviceUuid,
                                            int characteristicInstanceId, ParcelUuid characteristicUuid) {
        // The client id and address lead, as they do in the shorter calls such as disconnect;
        // read, write, setNotification, writeDescriptor and connect all share this prefix.
        data.writeByte(clientId);
        data.writeString(address);
        data.writeInt(serviceType);
        data.writeInt(serviceInstanceId);
        writeUuid(data, serviceUuid);
        data.writeInt(characteristicInstanceId);
        writeUuid(data, characteristicUuid);
    }

    @Override
    public void registerClient(ParcelUuid appUuid, IBluetoothGattCallback callback) throws RemoteException {
        // The callback goes across as a binder so the remote side can call back into this process;
        // a null callback is written as a null binder.
        call(0, data -> {
            writeUuid(data, appUuid);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        }).recycle();
    }

    @Override
    public void unregisterClient(byte clientId, String address) throws RemoteException {
        call(1, data -> {
            data.writeByte(clientId);
            data.writeString(address);
        }).recycle();
    }

    @Override
    public void discoverServices(byte clientId, String address) throws RemoteException {
        call(2, data -> {
            data.writeByte(clientId);
            data.writeString(address);
        }).recycle();
    }

    @Override
    public void readCharacteristic(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid,
                                   int characteristicInstanceId, ParcelUuid characteristicUuid, byte authentication) throws RemoteException {
        // The authentication byte follows the characteristic's address fields.
        call(3, data -> {
            writeCharacteristic(data, clientId, address, serviceType, serviceInstanceId, serviceUuid, characteristicInstanceId, characteristicUuid);
            data.writeByte(authentication);
        }).recycle();
    }

    @Override
    public void writeCharacteristic(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid,
                                    int characteristicInstanceId, ParcelUuid characteristicUuid, int writeType, byte authentication,
                                    byte[] value) throws RemoteException {
        // The write type and authentication come before the value, which is written last as a
        // length-prefixed byte array.
        call(4, data -> {
            writeCharacteristic(data, clientId, address, serviceType, serviceInstanceId, serviceUuid, characteristicInstanceId, characteristicUuid);
            data.writeInt(writeType);
            data.writeByte(authentication);
            data.writeByteArray(value);
        }).recycle();
    }

    @Override
    public void setNotification(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid,
                                int characteristicInstanceId, ParcelUuid characteristicUuid, boolean enable) throws RemoteException {
        call(5, data -> {
            writeCharacteristic(data, clientId, address, serviceType, serviceInstanceId, serviceUuid, characteristicInstanceId, characteristicUuid);
            // The flag goes across as an int, 1 for true and 0 for false.
            data.writeInt(enable ? 1 : 0);
        }).recycle();
    }

    @Override
    public void writeDescriptor(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid,
                                int characteristicInstanceId, ParcelUuid characteristicUuid, ParcelUuid descriptorUuid,
                                int writeType, byte authentication, byte[] value) throws RemoteException {
        // The descriptor uuid follows the characteristic fields and uses the same presence flag as
        // the other uuids.
        call(6, data -> {
            writeCharacteristic(data, clientId, address, serviceType, serviceInstanceId, serviceUuid, characteristicInstanceId, characteristicUuid);
            writeUuid(data, descriptorUuid);
            data.writeInt(writeType);
            data.writeByte(authentication);
            data.writeByteArray(value);
        }).recycle();
    }

    @Override
    public void setAutoConnect(byte clientId, String address, boolean autoConnect) throws RemoteException {
        call(7, data -> {
            data.writeByte(clientId);
            data.writeString(address);
            data.writeInt(autoConnect ? 1 : 0);
        }).recycle();
    }

    @Override
    public void setAdvertising(byte clientId, boolean enable) throws RemoteException {
        call(8, data -> {
            data.writeByte(clientId);
            data.writeInt(enable ? 1 : 0);
        }).recycle();
    }

    @Override
    public boolean isGattEnabled(byte clientId, boolean enable) throws RemoteException {
        // Along with getDevicesMatchingConnectionStates, this is one of two calls here that read a
        // result from the reply; any nonzero int counts as true, and the reply is recycled even
        // when the read throws.
        Parcel reply = call(9, data -> {
            data.writeByte(clientId);
            data.writeInt(enable ? 1 : 0);
        });
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void connect(byte clientId, String address, int serviceType, int serviceInstanceId, ParcelUuid serviceUuid,
                        int characteristicInstanceId, ParcelUuid characteristicUuid, ParcelUuid descriptorUuid,
                        byte authentication) throws RemoteException {
        // Takes the full characteristic address plus a descriptor uuid and authentication, unlike
        // disconnect, which sends only the client id and address.
        call(10, data -> {
            writeCharacteristic(data, clientId, address, serviceType, serviceInstanceId, serviceUuid, characteristicInstanceId, characteristicUuid);
            writeUuid(data, descriptorUuid);
            data.writeByte(authentication);
        }).recycle();
    }

    @Override
    public void disconnect(byte clientId, String address) throws RemoteException {
        call(11, data -> {
            data.writeByte(clientId);
            data.writeString(address);
        }).recycle();
    }

    @Override
    public List getDevicesMatchingConnectionStates(int[] states) throws RemoteException {
        // The states are written as a length-prefixed int array, and the reply is read as a typed
        // list of BluetoothDevice; BluetoothGattProxy calls this and gives an empty list when it
        // throws RemoteException.
        Parcel reply = call(12, data -> data.writeIntArray(states));
        try {
            return reply.createTypedArrayList(BluetoothDevice.CREATOR);
        } finally {
            reply.recycle();
        }
    }
}
