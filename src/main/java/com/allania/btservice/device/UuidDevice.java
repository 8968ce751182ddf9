/*
 * Parses BLE advertisement bytes into service UUIDs. The bytes are a run of length-type-data
 * structures read little-endian. 16-bit entries are expanded into the standard Bluetooth base
 * UUID, 128-bit entries are read as two longs, and all other types are skipped.
 */
package com.allania.btservice.device;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UuidDevice {
    public static class Device {

        public String name;

        public String address;

        public String deviceType;

        public Device(String name, String address, String deviceType, String uuid) {
            this.name = name;
            this.address = address;
            this.deviceType = deviceType;
        }
    }

    /** Reads the 16-bit and 128-bit service UUIDs from BLE advertisement data. */
    public static List<UUID> parseServiceUuids(byte[] bytes) {
        List<UUID> list = new ArrayList<>();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // Each structure needs at least a length byte and a type byte, so fewer than three
            // remaining bytes ends the scan.
            while (buffer.remaining() > 2) {
                byte length = buffer.get();
                // A zero length marks the end of the meaningful data, and any padding after it is
                // ignored.
                if (length == 0) {
                    break;
                }
                byte type = buffer.get();
                if (!(type == 2 || type == 3)) {
                    if (type == 6 || type == 7) {
                        // The length counts the type byte too, so 17 reads one UUID and leaves 1,
                        // which ends the loop.
                        while (length >= 16) {
                            // In little-endian order the low 64 bits come first, which is why
                            // leastSig is read before mostSig.
                            long leastSig = buffer.getLong();
                            long mostSig = buffer.getLong();
                            list.add(new UUID(mostSig, leastSig));
                            length -= 16;
                        }
                    } else {
                        ((Buffer) buffer).position((buffer.position() + length) - 1);
                    }
                } else {
                    while (length >= 2) {
                        // For example, bytes 0x0D 0x18 read as 0x180D and give
                        // "0000180d-0000-1000-8000-00805f9b34fb". A length of 5 reads two such
                        // UUIDs (5, then 3, then 1).
                        list.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", new Object[]{Short.valueOf(buffer.getShort())})));
                        length -= 2;
                    }
                }
            }
        } catch (Exception e) {
            // Truncated data or a null array throws inside the try, and the UUIDs collected so far
            // (possibly none) are still returned.
            e.printStackTrace();
        }
        return list;
    }
}
