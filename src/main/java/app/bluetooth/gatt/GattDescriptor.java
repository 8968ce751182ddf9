/*
 * Describes one descriptor under a GattService; its value stays null until a caller sets it.
 */
package app.bluetooth.gatt;

import java.util.UUID;

public class GattDescriptor {
    public UUID uuid;
    public byte[] value;
    public GattService characteristic;
    /**
     * Two-byte little-endian Client Characteristic Configuration values: bit 0 turns notifications
     * on, bit 1 turns indications on, and zero turns both off.
     */
    public static final byte[] ENABLE_NOTIFICATION_VALUE = new byte[]{1, 0};
    public static final byte[] ENABLE_INDICATION_VALUE = new byte[]{2, 0};
    public static final byte[] DISABLE_NOTIFICATION_VALUE = new byte[]{0, 0};

    public GattDescriptor(GattService characteristic, UUID uuid, int permissions) {
        this.characteristic = characteristic;
        this.uuid = uuid;
    }
}
