/*
 * Exposes a BluetoothProfile view of GATT by binding to a remote IGattService and answering
 * connection queries through it. The constructor registers a Bluetooth state callback that does
 * nothing, and binds only when the adapter is enabled. The ServiceConnection then sets or clears
 * gattService and relays the change to the ServiceListener under profile id 7,
 * BluetoothProfile.GATT. Every query checks gattService first and falls back to an empty list or
 * state 0 while it is null or after a remote call fails. A list of GattConnection records is
 * searched by findConnection.
 */
package app.bluetooth.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.IBluetoothManager;
import android.bluetooth.IBluetoothStateChangeCallback;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class GattProfile implements BluetoothProfile {
    private static final String TAG = "BtGatt.BluetoothGatt";
    public boolean registered;
    public ServiceListener serviceListener;

    public BluetoothAdapter adapter;
    /**
     * Binder proxy set in onServiceConnected and cleared in onServiceDisconnected; it also stays
     * null when the adapter was off at construction, since no bind was attempted.
     */
    public IGattService gattService;
    public List<GattConnection> connections;
    /**
     * Client interface id passed to cancelOpen; while it is zero, cancelOpen2 returns without a
     * remote call.
     */
    public byte clientIf;
    public RequestCallback callback;
    public ServiceConnection serviceConnection;
    public final GattCallbackStub callbackStub;

    public GattProfile(Context paramContext, ServiceListener paramServiceListener)
    {
        this.registered = false;
        IBluetoothStateChangeCallback localIBluetoothStateChangeCallback = new IBluetoothStateChangeCallback.Stub()
        {
            public void onBluetoothStateChange(boolean paramAnonymousBoolean)
            {
            }
        };
        this.serviceConnection = new ServiceConnection()
        {
            public void onServiceConnected(ComponentName paramAnonymousComponentName, IBinder paramAnonymousIBinder)
            {
                Log.d(TAG, "Proxy object connected");
                // Converts the raw binder into the typed proxy before the listener runs, so a
                // listener reacting to the callback can already issue queries.
                GattProfile.this.gattService = IGattService.Stub.asInterface(paramAnonymousIBinder);
                BluetoothProfile.ServiceListener list = GattProfile.this.serviceListener;
                GattProfile localGattProfile = GattProfile.this;
                if (list != null) {
                    list.onServiceConnected(7, localGattProfile);
                }
            }

            public void onServiceDisconnected(ComponentName paramAnonymousComponentName)
            {
                Log.d(TAG, "Proxy object disconnected");
                // Clearing the proxy makes every later query take its empty-list or 0 fallback
                // instead of calling a dead binder.
                GattProfile.this.gattService = null;
                BluetoothProfile.ServiceListener list = GattProfile.this.serviceListener;
                if (list != null) {
                    list.onServiceDisconnected(7);
                }
            }
        };
        // Empty stub; no callback methods are overridden here.
        this.callbackStub = new GattCallbackStub.Stub()
        {
        };
        this.serviceListener = paramServiceListener;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.connections = new ArrayList();
        // A missing manager or a failed registration is only logged; construction continues either
        // way.
        IBinder localIBinder = ServiceManager.getService("bluetooth_manager");
        if (localIBinder != null)
        {
            IBluetoothManager localIBluetoothManager = IBluetoothManager.Stub.asInterface(localIBinder);
            try
            {
                localIBluetoothManager.registerStateChangeCallback(localIBluetoothStateChangeCallback);
            }
            catch (RemoteException localRemoteException)
            {
                Log.e(TAG, "Unable to register BluetoothStateChangeCallback", localRemoteException);
            }
        }
        else
        {
            Log.e(TAG, "Unable to get BluetoothManager interface.");
        }
        // Binding uses flags 0, so without BIND_AUTO_CREATE this bind does not create the service
        // itself; a false return is only logged.
        if ((this.adapter.isEnabled()) && (!paramContext.bindService(new Intent(IGattService.class.getName()), this.serviceConnection, 0))) {
            Log.e(TAG, "Could not bind to Bluetooth Gatt Service");
        }
    }

    public void cancelOpen2(BluetoothDevice paramBluetoothDevice)
    {
        // The address is read for the log before the guard, so a null device throws
        // NullPointerException even when nothing would be sent.
        Log.d(TAG, "cancelOpen() - device: " + paramBluetoothDevice.getAddress());
        if ((this.gattService == null) || (this.clientIf == 0)) {
            return;
        }
        try
        {
            this.gattService.cancelOpen(this.clientIf, paramBluetoothDevice.getAddress());
        }
        catch (RemoteException localRemoteException)
        {
            Log.e(TAG, "", localRemoteException);
        }
    }

    public GattConnection findConnection(BluetoothDevice paramBluetoothDevice, UUID paramUUID, int paramInt1, int paramInt2)
    {
        // Matches on all four keys, taking paramInt1 as instanceId and paramInt2 as connId. A
        // stored record with a null device or uuid throws when it is compared.
        Iterator localIterator = this.connections.iterator();
        GattConnection localGattConnection1;
        do
        {
            if (!localIterator.hasNext()) {
                return null;
            }
            localGattConnection1 = (GattConnection)localIterator.next();
        } while ((!localGattConnection1.device.equals(paramBluetoothDevice)) || (localGattConnection1.connId != paramInt2) || (localGattConnection1.instanceId != paramInt1) || (!localGattConnection1.uuid.equals(paramUUID)));
        return localGattConnection1;
    }

    @Override
    public List<BluetoothDevice> getConnectedDevices()
    {
        Log.d(TAG, "getConnectedDevices");
        ArrayList localArrayList = new ArrayList();
        if (this.gattService == null) {
            return localArrayList;
        }
        try
        {
            // Asks the service for devices in state 2, BluetoothProfile.STATE_CONNECTED.
            List localList = this.gattService.getDevicesMatchingConnectionStates(new int[] { 2 });
            return localList;
        }
        catch (RemoteException localRemoteException)
        {
            Log.e(TAG, "", localRemoteException);
        }
        // Reached only after a RemoteException, so callers see the same empty list as when the
        // service is unbound.
        return localArrayList;
    }

    @Override
    public int getConnectionState(BluetoothDevice paramBluetoothDevice)
    {
        Log.d(TAG, "getConnectionState()");
        if (this.gattService == null) {
            return 0;
        }
        // Goes through getConnectedDevices, so each call makes a fresh remote query. It returns 2
        // (connected) only if the device is in that list, and 0 (disconnected) otherwise,
        // including when the query fails.
        Iterator localIterator = getConnectedDevices().iterator();
        while (localIterator.hasNext()) {
            if (paramBluetoothDevice.equals((BluetoothDevice)localIterator.next())) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] paramArrayOfInt)
    {
        Log.d(TAG, "getDevicesMatchingConnectionStates");
        ArrayList localArrayList = new ArrayList();
        if (this.gattService == null) {
            return localArrayList;
        }
        try
        {
            // The requested states are passed through unchanged, and the returned list comes
            // straight from the remote service.
            List localList = this.gattService.getDevicesMatchingConnectionStates(paramArrayOfInt);
            return localList;
        }
        catch (RemoteException localRemoteException)
        {
            Log.e(TAG, "", localRemoteException);
        }
        return localArrayList;
    }
}
