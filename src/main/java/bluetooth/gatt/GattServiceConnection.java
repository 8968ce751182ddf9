/*
 * Bridges binding to the GATT service with a BluetoothGattProxy. On connect it stores the resolved
 * interface in the proxy and then notifies the proxy's listener, and on disconnect it clears that
 * interface before notifying, using profile id 7 in both calls.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public final class GattServiceConnection implements ServiceConnection {
    public BluetoothGattProxy proxy;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Log.d("BtGatt.BluetoothGatt", "Proxy object connected");

        // The field is set before the listener runs, so a listener can call through the proxy at
        // once.
        proxy.gattService = BluetoothGattStub.asInterface(binder);
        BluetoothGattProxy currentProxy = proxy;
        BluetoothProfile.ServiceListener listener = currentProxy.serviceListener;
        if(listener != null) {
            listener.onServiceConnected(7, currentProxy);
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.d("BtGatt.BluetoothGatt", "Proxy object disconnected");

        BluetoothGattProxy currentProxy = this.proxy;
        // The interface is cleared first, so the listener sees a proxy that no longer holds the
        // old binder.
        currentProxy.gattService = null;
        BluetoothProfile.ServiceListener listener = currentProxy.serviceListener;
        if(listener != null) {
            listener.onServiceDisconnected(7);
        }

    }

    public GattServiceConnection(BluetoothGattProxy proxy) {
        this.proxy = proxy;
    }
}
