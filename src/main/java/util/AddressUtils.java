package util;

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

/** Toy addresses and device types as the toy code shows and logs them. */
public final class AddressUtils {
    private AddressUtils() {
    }

    /** The address for logs with all but its last two bytes hidden: "**:**:**:**:EE:01". */
    public static String maskAddress(String address) {
        if (address == null) {
            return "";
        }
        // The address is split on ':' and only the last two parts are kept: "AA:BB:CC" gives
        // "**:BB:CC". With fewer than three parts nothing is hidden, so "AABB" stays "AABB".
        String[] parts = address.split(":");
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) masked.append(':');
            masked.append(i < parts.length - 2 ? "**" : parts[i]);
        }
        return masked.toString();
    }

    /** The address as the action log takes it: its bytes without separators. */
    public static String formatAddressForLog(String address) {
        // "AA:BB:CC" gives "AABBCC".
        return address == null ? "" : address.replace(":", "");
    }

    /** The toy's address; "" when there is no toy. */
    public static String getAddress(ToyProfile toy) {
        return toy == null || toy.getAddress() == null ? "" : toy.getAddress();
    }

    public static boolean isSameRssi(int rssi, int oldRssi) {
        return rssi == oldRssi;
    }

    /** The toy's type symbol: the first field of its device type answer ("S:1:AABB…;" → "S"). */
    public static String toSymbol(String deviceType) {
        if (deviceType == null) {
            return "";
        }
        int end = deviceType.length();
        // The symbol ends at whichever of ':' or ';' comes first. With neither, the whole string
        // is kept ("S" stays "S"), and a leading ';' gives "".
        int colon = deviceType.indexOf(':');
        int semicolon = deviceType.indexOf(';');
        if (colon >= 0) end = colon;
        if (semicolon >= 0 && semicolon < end) end = semicolon;
        return deviceType.substring(0, end);
    }
}
