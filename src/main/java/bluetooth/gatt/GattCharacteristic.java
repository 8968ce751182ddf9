/*
 * Holds one characteristic of a GattService: its identity, properties, last value and its
 * descriptors, which can be looked up by uuid.
 */
package bluetooth.gatt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class GattCharacteristic {
    public UUID uuid;
    public GattService service;
    public byte[] value;
    public int instanceId;
    public int properties;
    public int writeType;
    public List descriptors;//<GattDescriptor>

    /**
     * Linear scan that returns the first descriptor whose uuid equals the argument, or null when
     * the list is empty or nothing matches.
     */
    public GattDescriptor getDescriptor(UUID descriptorUuid) {
        Iterator iterator = this.descriptors.iterator();

        GattDescriptor descriptor;
        do {
            if(!iterator.hasNext()) {
                return null;
            }

            descriptor = (GattDescriptor)iterator.next();
        } while(!descriptor.uuid.equals(descriptorUuid));

        return descriptor;
    }

    public GattCharacteristic(GattService service, UUID uuid, int instanceId, int properties, int reserved) {
        this.uuid = uuid;
        this.instanceId = instanceId;
        this.properties = properties;
        this.service = service;
        this.value = null;
        this.descriptors = new ArrayList();
        // Only bit 4 of properties decides the write type, for example properties 0x0C gives 1 and
        // 0x08 gives 2.
        this.writeType = (this.properties & 4) != 0?1:2;
    }
}
