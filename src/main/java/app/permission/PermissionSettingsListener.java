/*
 * Serves as the denial dialog's listener in PermissionHelper.requestPermissions, so confirming
 * leads the user on to the app's system settings page; it keeps no state.
 */
package app.permission;

import com.blankj.utilcode.util.PermissionUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;

/**
 * Confirming the dialog calls PermissionUtils.launchAppDetailsSettings(); cancelling does nothing.
 */
public class PermissionSettingsListener implements DialogBuilder.DialogListener {
    @Override
    public void onConfirm(String s) {
        PermissionUtils.launchAppDetailsSettings();
    }
    @Override
    public void onCancel() {

    }
}
