/*
 * Describes one descriptor under a characteristic, with shared two-byte values for enabling
 * notification or indication and for disabling them.
 */
package bluetooth.gatt;

import java.util.UUID;

public class GattDescriptor {
    public byte[] value;
    public static final byte[] ENABLE_NOTIFICATION_VALUE = new byte[]{1, 0};
    public static final byte[] ENABLE_INDICATION_VALUE = new byte[]{2, 0};
    public static final byte[] DISABLE_NOTIFICATION_VALUE = new byte[]{0, 0};

    public UUID uuid;
    public GattCharacteristic characteristic;

    /**
     * The value field starts as null until a caller assigns it.
     */
    public GattDescriptor(GattCharacteristic characteristic, UUID uuid, int reserved) {
        this.characteristic = characteristic;
        this.uuid = uuid;
    }
}
