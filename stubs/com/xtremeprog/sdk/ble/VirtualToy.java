// Stand-in toy device behind the stand-in BLE SDK (a device can't be had here): a plain toy that the
// test or the start command places in range (VirtualToy.place, or the system property buzzee.toys,
// e.g. "AA:BB:CC:DD:EE:01/S/1"). It advertises its type and version in a service UUID, offers one
// notify and one write characteristic, and answers the toy's ASCII commands: "DeviceType;" with
// "PREFIX:VERSION:ADDRESS;", "Battery;" with the level, "Vibrate:N;" (N 0..20) and other commands
// with "OK;", anything else with "ERR;". What it was told stays in received.
package com.xtremeprog.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class VirtualToy {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final List<VirtualToy> IN_RANGE = new CopyOnWriteArrayList<>();
    private static boolean propertyRead;

    public final String address;
    public final String prefix;
    public final int version;
    public int battery = 85;
    public int rssi = -50;
    public int vibration;
    public final List<String> received = new CopyOnWriteArrayList<>();

    public VirtualToy(String address, String prefix, int version) {
        this.address = address.toUpperCase(Locale.ROOT);
        this.prefix = prefix;
        this.version = version;
    }

    public static void place(VirtualToy toy) {
        IN_RANGE.add(toy);
    }

    public static void clear() {
        IN_RANGE.clear();
    }

    public static synchronized List<VirtualToy> inRange() {
        if (!propertyRead) {
            propertyRead = true;
            String spec = System.getProperty("buzzee.toys");
            if (spec != null) {
                for (String one : spec.split(",")) {
                    String[] p = one.trim().split("/");
                    if (p.length == 3) place(new VirtualToy(p[0], p[1], Integer.parseInt(p[2])));
                }
            }
        }
        return IN_RANGE;
    }

    public static VirtualToy find(String address) {
        for (VirtualToy toy : inRange()) {
            if (toy.address.equalsIgnoreCase(address)) return toy;
        }
        return null;
    }

    /** The advertisement: a complete list of 128-bit service UUIDs holding the type and version. */
    public byte[] scanRecord() {
        char first = prefix.charAt(0), second = prefix.length() > 1 ? prefix.charAt(1) : '0';
        UUID uuid = UUID.fromString(String.format(Locale.ROOT, "%02x%02x0000-%04x-0000-bbd5-a6920e4c5653", (int) first, (int) second, version));
        ByteBuffer b = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 17).put((byte) 0x07);
        b.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
        return b.array();
    }

    public ArrayList<c_2> services() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ArrayList<c_2> list = new ArrayList<>();
        list.add(new c_2(service));
        return list;
    }

    /** The toy's answer to one command. */
    public String answer(String command) {
        received.add(command);
        if (!command.endsWith(";")) return "ERR;";
        String body = command.substring(0, command.length() - 1);
        if (body.equals("DeviceType")) return prefix + ":" + version + ":" + address.replace(":", "") + ";";
        if (body.equals("Battery")) return battery + ";";
        if (body.startsWith("Vibrate:")) {
            try {
                int level = Integer.parseInt(body.substring(8));
                if (level < 0 || level > 20) return "ERR;";
                vibration = level;
                return "OK;";
            } catch (NumberFormatException e) {
                return "ERR;";
            }
        }
        return body.matches("[A-Za-z]+(:[0-9]+)*") ? "OK;" : "ERR;";
    }
}
