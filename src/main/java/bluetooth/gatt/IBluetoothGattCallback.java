package bluetooth.gatt;

import android.os.IInterface;

/**
 * The client's callback that registerClient hands to the remote GATT service (IBluetoothGatt).
 */
public interface IBluetoothGattCallback extends IInterface {
}
