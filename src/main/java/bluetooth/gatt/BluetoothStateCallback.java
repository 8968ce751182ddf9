/*
 * Empty state-change callback whose constructor ignores the given proxy.
 */
package bluetooth.gatt;

import android.bluetooth.IBluetoothStateChangeCallback;

public final class BluetoothStateCallback extends IBluetoothStateChangeCallback.Stub {

    public BluetoothStateCallback(BluetoothGattProxy proxy) {
    }
}
