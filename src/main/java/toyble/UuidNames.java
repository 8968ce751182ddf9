/*
 * Two public lookup tables map a 128-bit UUID string in upper case to a readable Bluetooth name.
 * Both are filled once when the class loads, and callers read them directly.
 */
package toyble;

import java.util.HashMap;

/** Readable names of the BLE services and characteristics a toy shows, by upper-case UUID. */
public final class UuidNames {
    public static final HashMap<String, String> SERVICE_NAMES = new HashMap<>();
    public static final HashMap<String, String> CHARACTERISTIC_NAMES = new HashMap<>();

    static {
        // Keys are in the full Bluetooth base UUID form. A lower-case key, as
        // java.util.UUID.toString gives, will not match, and get returns null for unlisted UUIDs.
        SERVICE_NAMES.put("00001800-0000-1000-8000-00805F9B34FB", "Generic Access");
        SERVICE_NAMES.put("00001801-0000-1000-8000-00805F9B34FB", "Generic Attribute");
        SERVICE_NAMES.put("0000180A-0000-1000-8000-00805F9B34FB", "Device Information");
        SERVICE_NAMES.put("0000180F-0000-1000-8000-00805F9B34FB", "Battery Service");
        CHARACTERISTIC_NAMES.put("00002A00-0000-1000-8000-00805F9B34FB", "Device Name");
        CHARACTERISTIC_NAMES.put("00002A19-0000-1000-8000-00805F9B34FB", "Battery Level");
        CHARACTERISTIC_NAMES.put("00002A29-0000-1000-8000-00805F9B34FB", "Manufacturer Name String");
    }

    private UuidNames() {
    }
}
