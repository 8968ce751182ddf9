/*
 * Shows a dialog naming a permanently refused permission by its last dotted segment. One button
 * opens this app's page in the system settings; the other only closes the dialog.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.R;

/**
 * Tells the user that a permission was refused for good and offers the app's system settings page,
 * where it can still be granted.
 */
public final class PermissionSettingsDialog {
    private PermissionSettingsDialog() {
    }

    public static void showSettingsDialog(Activity activity, String permission, boolean cancelable) {
        // A finishing activity gets no dialog, so no window is added to a screen that is going
        // away.
        if (activity.isFinishing()) {
            return;
        }
        // Keeps the text after the last dot, so "android.permission.CAMERA" gives "CAMERA". With
        // no dot, lastIndexOf is -1 and the whole string is kept.
        String name = permission.substring(permission.lastIndexOf('.') + 1);
        new AlertDialog.Builder(activity)
                .setTitle(f0_2.a(R.string.camera_permission_settings_title))
                .setMessage(activity.getString(R.string.camera_permission_settings_text, name))
                .setCancelable(cancelable)
                .setPositiveButton(f0_2.a(R.string.camera_permission_settings_go), (dialog, which) -> {
                    // The package: URI with this app's name points the details page at this app.
                    // Nothing waits for a result.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(f0_2.a(R.string.camera_permission_settings_cancel), null)
                .show();
    }
}
