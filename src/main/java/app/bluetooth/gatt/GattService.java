/*
 * Models one GATT entry under a GattConnection, with its UUID, instance id, property bits, cached
 * value and descriptors. The constructor derives writeType from the property bits, and
 * getDescriptor finds a descriptor by UUID.
 */
package app.bluetooth.gatt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class GattService {
    public UUID uuid;
    public int instanceId;
    public int properties;
    public int writeType;
    public GattConnection connection;
    public byte[] value;
    public List<GattDescriptor> descriptors;

    public GattService(GattConnection connection, UUID uuid, int instanceId, int properties, int permissions) {
        this.uuid = uuid;
        this.instanceId = instanceId;
        this.properties = properties;
        this.connection = connection;
        this.value = null;
        this.descriptors = new ArrayList();
        //写入的方式：0x04无回应
        if ((properties&0x04)!=0x00){
            this.writeType =1;
        }else {
            this.writeType =2;
        }
    }

    public GattDescriptor getDescriptor(UUID uuid)
    {
        // Returns the first descriptor with an equal UUID, or null. Because equals is called on
        // the stored UUID, a descriptor with a null uuid throws.
        Iterator localIterator = this.descriptors.iterator();
        GattDescriptor localGattDescriptor;
        do
        {
            if (!localIterator.hasNext()) {
                return null;
            }
            localGattDescriptor = (GattDescriptor)localIterator.next();
        } while (!localGattDescriptor.uuid.equals(uuid));
        return localGattDescriptor;
    }
}
