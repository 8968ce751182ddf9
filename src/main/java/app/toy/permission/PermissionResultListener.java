/*
 * Receives the result of the location permission request started by ToyLinkPermissionCallback.
 * Once every requested permission is granted, it calls back into the owning ToyLinkManager so that
 * the link flow moves on to the Bluetooth permissions. On a permanent denial it shows an
 * explanation dialog that leads to the app's settings. Each granted or denied permission is logged
 * under the "ToyLinkEntrance" tag.
 */
package app.toy.permission;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;

import java.util.List;

import app.permission.PermissionHelper;
import permission.PermissionGroups;

public class PermissionResultListener implements PermissionUtils.FullCallback {

    /**
     * Manager whose requestBlePermissions continues the flow after a full grant.
     */
    public final ToyLinkManager owner;
    /**
     * The exact array that was requested, kept so that the grant count can be compared against its
     * length.
     */
    public final String[] permissions;

    public PermissionResultListener(ToyLinkManager toyLinkManager, String[] permissions) {
        this.owner = toyLinkManager;
        this.permissions = permissions;
    }

    @Override
    public void onGranted(@NonNull List<String> granted) {
        for (String permission : granted) {
            LogUtils.d("ToyLinkEntrance", androidx.appcompat.view.a_2.g(" granted permission = ", permission));
        }
        // Continues only when the granted list is at least as long as the request. For example, if
        // two location permissions are asked for and only one is granted, the flow stops here.
        if (!(granted.size() < permissions.length)) {
            owner.requestBlePermissions();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
        // Any permanently denied permission opens the explanation dialog, whose confirm button
        // calls PermissionUtils.launchAppDetailsSettings().
        if (!deniedForever.isEmpty()) {
            PermissionHelper.showPermissionDialog(CollectionUtils.newArrayList(PermissionGroups.getLocationPermissions()), CollectionUtils.newArrayList(PermissionGroups.getLocationPermissions()), new DialogBuilder.DialogListener() {
                @Override
                public void onConfirm(String custom) {
                    PermissionUtils.launchAppDetailsSettings();
                }

                @Override
                public void onCancel() {

                }
            });
        }

        boolean shouldReturn = false;
        for (String permission : deniedForever) {
            LogUtils.d("ToyLinkEntrance", androidx.appcompat.view.a_2.g(" deniedForever permission = ", permission));
            // Below API 31, a permanent denial of ACCESS_FINE_LOCATION ends this logging loop, so
            // later entries are not logged, and it sets the flag checked below.
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && Build.VERSION.SDK_INT < 31) {
                shouldReturn = true;
                break;
            }
        }

        for (String permission : denied) {
            LogUtils.d("ToyLinkEntrance", androidx.appcompat.view.a_2.g(" denied permission = ", permission));
            // When the flag above was not set, the same fine-location condition on a plain denial
            // ends this loop early as well.
            if (!shouldReturn && permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && Build.VERSION.SDK_INT < 31) {
                break;
            }
        }
    }
}
