// Stand-in for the xtremeprog BLE SDK's Samsung stack (not served): a GATT service.
package samsung;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SamsungService {
    public UUID uuid;
    public final List<SamsungCharacteristic> characteristics = new ArrayList<>();
}
