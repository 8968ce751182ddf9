// Stand-in for the xtremeprog BLE SDK's Broadcom stack (not served): a characteristic. The stand-in
// radio speaks Android's BLE only, so none is ever made.
package broadcom;

import java.util.UUID;

public class BroadcomCharacteristic {
    public UUID uuid;
    public int properties;
}
