/*
 * Checks runtime permission grants and keeps a lazily created shared instance.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils2 {
    public static PermissionUtils2 instance;

    public static boolean hasPermissions(Context context,
                                         String[] permissions) {
        // Returns false at the first permission not granted to the application context and true
        // only when all are granted, so an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(),
                    permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils2 getInstance() {
        if (instance == null) {
            // The instance is created under the class lock on first use, and the second null check
            // keeps threads racing past the first check from creating a second one.
            synchronized (PermissionUtils2.class) {
                if (instance == null) {
                    instance = new PermissionUtils2();
                }
            }
        }
        return instance;
    }
}
