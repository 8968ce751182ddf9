package permission;

import android.Manifest;
import android.os.Build;

/** The permissions finding and linking toys needs on this Android version. */
public final class PermissionGroups {
    private PermissionGroups() {
    }

    public static String[] all() {
        // Android 12 and up asks for Bluetooth scan and connect; older versions need location for
        // Bluetooth scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /** Fine and coarse location (nearby people, the profile's location). */
    public static String[] getLocationPermissions() {
        // A new array on every call, so callers may change it.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
