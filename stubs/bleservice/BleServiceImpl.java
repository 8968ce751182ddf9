// Stand-in for the xtremeprog BLE SDK's Android-BLE client (not served): a plain client over a
// stand-in radio whose only devices are the VirtualToy toys placed in range. Callbacks come on the
// main thread, as the app's handlers expect.
package bleservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xtremeprog.sdk.ble.BleRequest;
import com.xtremeprog.sdk.ble.VirtualToy;
import com.xtremeprog.sdk.ble.b;
import com.xtremeprog.sdk.ble.c_2;
import com.xtremeprog.sdk.ble.e_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import blecallback.BleCallback;

public class BleServiceImpl extends e_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, VirtualToy> connected = new ConcurrentHashMap<>();
    private volatile BleCallback callback;
    private volatile boolean scanning;

    public BleServiceImpl(Context context) {
    }

    private void post(java.util.function.Consumer<BleCallback> event) {
        main.post(() -> {
            BleCallback cb = callback;
            if (cb != null) event.accept(cb);
        });
    }

    @Override
    public void o(BleCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean c() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void m() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            post(BleCallback::onNoBluetoothAdapter);
            return;
        }
        scanning = true;
        for (VirtualToy toy : VirtualToy.inRange()) {
            post(cb -> {
                if (scanning) cb.onDeviceFound(adapter.getRemoteDevice(toy.address), toy.rssi, toy.scanRecord());
            });
        }
    }

    @Override
    public void n() {
        scanning = false;
    }

    @Override
    public boolean a(String address) {
        VirtualToy toy = VirtualToy.find(address);
        if (toy == null) {
            post(cb -> cb.onRequestFailed(address, BleRequest.RequestType.CONNECT_GATT, 133));
            return false;
        }
        connected.put(address, toy);
        post(cb -> {
            cb.onConnectionStateChange(address, 0, BluetoothProfile.STATE_CONNECTED);
            cb.onGattConnected(address);
            cb.onToyConnected(address, "LVS-" + toy.prefix + toy.version, true);
            cb.onServicesDiscovered(address);
        });
        return true;
    }

    @Override
    public boolean d(String address) {
        VirtualToy toy = connected.get(address);
        if (toy == null) return false;
        int rssi = toy.rssi;
        post(cb -> cb.onRssiRead(address, rssi));
        return true;
    }

    @Override
    public ArrayList<c_2> f(String address) {
        VirtualToy toy = address == null ? null : connected.get(address);
        return toy == null ? null : toy.services();
    }

    @Override
    public void disconnect(String address) {
        if (connected.remove(address) == null) return;
        post(cb -> {
            cb.onConnectionStateChange(address, 0, BluetoothProfile.STATE_DISCONNECTED);
            cb.onGattDisconnected(address, 0);
        });
    }

    public boolean requestCharacteristicNotification(String address, b characteristic) {
        return connected.containsKey(address);
    }

    /** Writes one command; the toy's answer comes back through onDataReceived. */
    public boolean writeCharacteristic(String address, b characteristic, String message) {
        VirtualToy toy = connected.get(address);
        if (toy == null || characteristic == null) return false;
        characteristic.a(message.getBytes(StandardCharsets.US_ASCII));
        String reply = toy.answer(message);
        if (reply != null) post(cb -> cb.onDataReceived(address, reply));
        return true;
    }
}
