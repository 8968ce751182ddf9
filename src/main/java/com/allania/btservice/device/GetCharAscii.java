/*
 * Static helpers for hex strings and raw bytes: hex text to a byte array, a fixed-shape frame
 * check, and little-endian bytes to an int.
 */
package com.allania.btservice.device;

public class GetCharAscii {
    public static byte[] hexToBytes(String hexString) {
        // Returns null rather than throwing for null, empty or odd-length input, so callers must
        // null-check.
        if (hexString == null || hexString.equals("")) {
             return null;
        }
        else if (hexString.length() % 2 != 0) {
            return null;
        } else {
            String hexString2 = hexString.toUpperCase();
            int length = hexString2.length() / 2;
            char[] hexChars = hexString2.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // The upper-case copy lets lower-case digits match the lookup string. The first
                // char of each pair is the high nibble: "1A" gives (1 << 4) | 10 = 26.
                d[i] = (byte) (("0123456789ABCDEF".indexOf(hexChars[pos + 1]) | ("0123456789ABCDEF".indexOf(hexChars[pos]) << 4)));
            }
            return d;
        }
    }

    public static boolean isValidCommandFrame(String value) {
        // Needs the "$01" prefix, a trailing ';' and exactly 20 characters in total.
        return value.startsWith("$01") && value.endsWith(";") && value.length() == 20;
    }

    public static int bytesToLittleEndianInt(byte[] bytes) {
        int v = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Byte i is shifted by 8*i, so byte 0 is least significant: {0x01, 0x02} gives 0x0201
            // = 513.
            v = ((bytes[i] & 255) << (i * 8)) + v;
        }
        return v;
    }
}
