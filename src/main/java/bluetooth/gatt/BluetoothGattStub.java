/*
 * Resolves a binder into an IBluetoothGatt. A same-process object that implements the interface is
 * used directly; any other binder is wrapped in a ControlSession.
 */
package bluetooth.gatt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BluetoothGattStub extends Binder implements IBluetoothGatt {
    public BluetoothGattStub() {
    }

    public static IBluetoothGatt asInterface(IBinder binder) {
        if(binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.sdk.bt.gatt.IBluetoothGatt");
            // The instanceof check means a local object registered under the descriptor but not
            // implementing IBluetoothGatt also gets wrapped, rather than causing a cast failure.
            return (IBluetoothGatt)(localInterface != null && localInterface instanceof IBluetoothGatt?(IBluetoothGatt)localInterface:new ControlSession(binder));
        }
    }
}
