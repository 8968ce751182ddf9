/*
 * Holds a map of found-toy log entries keyed by string, together with the given toy session and a
 * BLE service field set by callers.
 */
package app.toy.ble;

import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.toy.bean.LogsFoundToy;

import java.util.HashMap;
import java.util.Map;

public class FoundToyCache {
    public FoundToyCache(ToySession session) {
        this.session = session;
    }

    public final Map<String, LogsFoundToy> foundToys = new HashMap<>();
    public final ToySession session;
    public com.xtremeprog.sdk.ble.e_2 bleService;
}
