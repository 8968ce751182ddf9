/*
 * Dialog listener that, on confirm, records the user_nearby_permissions flag and requests the
 * location permission group, passing the result to a NearbyLocationPermissionListener for the same
 * fragment.
 */
package app.nearby;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.appdiscover.ui.fragment.NearbyFragment;

import permission.PermissionGroups;

public class NearbyPermissionCallback implements DialogBuilder.DialogListener{

    public final NearbyFragment fragment;

    public NearbyPermissionCallback(NearbyFragment nearbyFragment) {
        super();
        this.fragment = nearbyFragment;
    }

    @Override
    public void onConfirm(String dataString) {
        // The flag is written before the request, so it stays true even if the user then denies.
        z_2.b().a.encode("user_nearby_permissions", true);
        String[] permissions = PermissionGroups.getLocationPermissions();
        PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
        permissionUtils.callback(new NearbyLocationPermissionListener(fragment));
        permissionUtils.request();
    }

    @Override
    public void onCancel() {

    }

}
