// Stand-in for the xtremeprog BLE SDK's Broadcom stack (not served): a GATT service.
package broadcom;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BroadcomService {
    public UUID uuid;
    public final List<BroadcomCharacteristic> characteristics = new ArrayList<>();
}
