/*
 * Models a discovered service on a device as a uuid, instance id and type, with its
 * characteristics and included services kept in lists that callers fill. Characteristics can be
 * found by uuid alone or by uuid plus instance id.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class GattService {
    public BluetoothDevice device;
    public UUID uuid;
    public int instanceId;
    public int type;
    public List characteristics;//<GattCharacteristic>
    public List includedServices;//<GattService>

    // matches the characteristic uuid together with the characteristic's own instance id
    public final GattCharacteristic getCharacteristic(UUID characteristicUuid, int requestedInstanceId) {
        Iterator iterator = this.characteristics.iterator();

        GattCharacteristic characteristic;
        // A do-while with the hasNext check first, so an empty list returns null without calling
        // next.
        do {
            if(!iterator.hasNext()) {
                return null;
            }

            characteristic = (GattCharacteristic)iterator.next();
        } while(!characteristicUuid.equals(characteristic.uuid) || characteristic.instanceId != requestedInstanceId);

        return characteristic;
    }

    /**
     * Returns the first characteristic with this uuid in list order and ignores instance ids, so
     * when two instances share a uuid the one added earlier always wins. A null uuid is logged and
     * yields null instead of throwing.
     */
    public GattCharacteristic findCharacteristic(UUID characteristicUuid) {
        if(characteristicUuid == null) {
            Log.e("BtGatt.BluetoothGattService", "getCharacteristic() - uuid is null ");

            return null;
        } else {
            Iterator iterator = this.characteristics.iterator();

            GattCharacteristic characteristic;
            do {
                if(!iterator.hasNext()) {
                    return null;
                }

                characteristic = (GattCharacteristic)iterator.next();
            } while(!characteristicUuid.equals(characteristic.uuid));

            return characteristic;
        }
    }

    public GattService(BluetoothDevice device, UUID uuid, int instanceId, int type) {
        this.device = device;
        this.uuid = uuid;
        this.instanceId = instanceId;
        this.type = type;
        // Both lists start empty, so lookups return null until characteristics are added.
        this.characteristics = new ArrayList();
        this.includedServices = new ArrayList();
    }
}
