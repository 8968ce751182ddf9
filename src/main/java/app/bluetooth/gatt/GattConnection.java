/*
 * Holds one GATT connection record: the device, its connection and instance ids, a UUID, the
 * services found on it and any child connections. Both lookups scan the services list in order and
 * return the first match, or null when nothing matches.
 */
package app.bluetooth.gatt;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class GattConnection {
    public BluetoothDevice device;
    // 连接ID
    public int connId;
    public int instanceId;
    public UUID uuid;
    public List<GattService> services;
    public List<GattConnection> childConnections;

    /**
     * Starts with empty, mutable services and childConnections lists that callers fill in
     * afterwards, so neither list is null after construction.
     */
    public GattConnection(BluetoothDevice device, UUID uuid, int instanceId, int connId) {
        this.device = device;
        this.uuid = uuid;
        this.instanceId = instanceId;
        this.connId = connId;
        this.services = new ArrayList();
        this.childConnections = new ArrayList();
    }

    public GattService getService(UUID uuid)
    {
        // Calls uuid.equals on each entry, so a null uuid argument throws NullPointerException
        // once the list is non-empty; an empty list returns null.
        Iterator localIterator = this.services.iterator();
        GattService localGattService;
        do
        {
            if (!localIterator.hasNext()) {
                return null;
            }
            localGattService = (GattService)localIterator.next();
        } while (!uuid.equals(localGattService.uuid));
        return localGattService;
    }

    public GattService getServiceByInstance(UUID uuid, int instanceId)
    {
        // Several services may share a UUID, and requiring instanceId too picks one of them: for
        // UUID X stored with instances 1 and 2, asking for instance 2 skips the first and returns
        // the second.
        Iterator localIterator = this.services.iterator();
        GattService localGattService;
        do
        {
            if (!localIterator.hasNext()) {
                return null;
            }
            localGattService = (GattService)localIterator.next();
        } while ((!uuid.equals(localGattService.uuid)) || (localGattService.instanceId != instanceId));
        return localGattService;
    }
}
