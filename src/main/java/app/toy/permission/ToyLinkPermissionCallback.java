/*
 * Listener for the location explanation dialog shown by ToyLinkManager.onRecShowLinkBleDialog.
 * Confirming requests the location permissions and passes the same array to a
 * PermissionResultListener, which moves on to the Bluetooth permissions after a full grant.
 * Cancelling does nothing.
 */
package app.toy.permission;

import com.blankj.utilcode.util.PermissionUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;

import permission.PermissionGroups;

public class ToyLinkPermissionCallback implements DialogBuilder.DialogListener {
    public final ToyLinkManager owner;

    public ToyLinkPermissionCallback(ToyLinkManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String custom) {
        String[] permissions = PermissionGroups.getLocationPermissions();
        PermissionUtils utils = PermissionUtils.permission(permissions);
        utils.callback(new PermissionResultListener(owner, permissions));
        utils.request();
    }

    @Override
    public void onCancel() {

    }
}
