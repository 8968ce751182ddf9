/*
 * Checks runtime permissions against the application context.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {
    /**
     * 检查是否获取权限
     *
     * @param context     {@link Context}
     * @param permissions 权限组
     * @return true 表示所有权限都已获取
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops and returns false at the first permission not granted. An empty array returns
        // true, since nothing is checked.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
