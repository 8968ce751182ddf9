package bluetooth.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The GATT profile as a BluetoothProfile: its queries go to the remote GATT service once
 * GattServiceConnection has connected it (gattService); until then they give an empty list or
 * STATE_DISCONNECTED. serviceListener hears the service connect and disconnect.
 */
public class BluetoothGattProxy implements BluetoothProfile {
    public IBluetoothGatt gattService;
    public BluetoothProfile.ServiceListener serviceListener;

    public BluetoothGattProxy(BluetoothProfile.ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    @Override
    public void onServiceConnected(IBinder service) {
        // Wraps the binder as IBluetoothGatt; from now on queries go to the remote service.
        gattService = BluetoothGattStub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected() {
        // Back to the answers given before the service connected: an empty list and
        // STATE_DISCONNECTED.
        gattService = null;
    }

    @Override
    public BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public List<BluetoothDevice> getConnectedDevices() {
        return getDevicesMatchingConnectionStates(new int[]{BluetoothProfile.STATE_CONNECTED});
    }

    @Override
    public int getConnectionState(BluetoothDevice device) {
        // Each call fetches all connected devices from the service. BluetoothDevice equality
        // compares addresses.
        return getConnectedDevices().contains(device) ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    @Override
    public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
        if (gattService != null) {
            try {
                return gattService.getDevicesMatchingConnectionStates(states);
            } catch (RemoteException e) {
                // A failed remote call is logged and answered as if there were no service.
                Log.e("BtGatt.BluetoothGatt", "", e);
            }
        }
        // A new list each time, so callers may change it.
        return new ArrayList<>();
    }
}
