// Stand-in for the xtremeprog BLE SDK's Samsung stack (not served): a characteristic. The stand-in
// radio speaks Android's BLE only, so none is ever made.
package samsung;

import java.util.UUID;

public class SamsungCharacteristic {
    public UUID uuid;
    public int properties;
}
