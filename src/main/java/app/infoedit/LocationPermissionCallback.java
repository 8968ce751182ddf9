/*
 * Runs when the user confirms the location prompt. It requests the location permissions and, once
 * they are granted, fetches the current location, turns it into an address and shows it in
 * LocationDialogFragment. The rationale state is read before the request, so that on denial the
 * settings dialog is offered only when the system had not been showing a rationale. A location fix
 * never overrides a place the user has already picked, as tracked by fragment.hasUserSelected.
 */
package app.infoedit;

import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.view.a_2;

import app.permission.PermissionHelper;
import permission.PermissionGroups;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.utils.LocationUtils;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LocationDialogFragment;

import java.util.Iterator;
import java.util.List;

/**
 * 定位权限处理 请求定位权限 授权后获取定位并更新定位文本
 */
public class LocationPermissionCallback implements DialogBuilder.DialogListener {
    public final LocationDialogFragment fragment;
    /**
     * When true, no settings dialog is shown after a permanent denial; LocationRunnable passes its
     * refresh flag here.
     */
    public final boolean skipRationale;

    public LocationPermissionCallback(LocationDialogFragment fragment, boolean skipRationale) {
        this.fragment = fragment;
        this.skipRationale = skipRationale;
    }

    @Override
    public void onConfirm(String Message) {
        // Stores isReqLocation as true through z_2 before the request starts, whatever the user
        // then answers.
        z_2.b().a.encode("isReqLocation", true);
        String[] permissions = PermissionGroups.getLocationPermissions();
        // 检查是否需要显示权限请求原因
        boolean showRationale = false;
        // Any single permission whose rationale can be shown sets the flag; below Android M it
        // stays false.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment.getActivity().shouldShowRequestPermissionRationale(permission)) {
                showRationale = true;
            }
        }
        // Copied into a final local so the anonymous permission callback can read it.
        final boolean shouldShowRationale = showRationale;
        // 请求定位权限
        PermissionUtils utils = PermissionUtils.permission(permissions);
        utils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                Iterator<String> it = granted.iterator();
                while (it.hasNext()) {
                    String permission = it.next();
                    LogUtils.d("ToyLinkEntrance", a_2.g(" granted permission = ", permission));
                }
                if (permissions.length < granted.size()) {
                    return;
                }
                // 获取当前定位
                LocationUtils.getInstance().requestLocation(fragment.getActivity(), new LocationUtils.LocationCallback() {
                    @Override
                    public void onLocation(Location location) {
                        // A place the user picked while the fix was pending wins, and the fix is
                        // dropped.
                        if (fragment.hasUserSelected) {
                            return;
                        }
                        fragment.selectedLocation = LocationUtils.getInstance().getAddress(fragment.getContext(), location);
                        // A null or empty address leaves the text, selection and list untouched;
                        // otherwise the text is refreshed before restoreSelection and setupAdapter
                        // run.
                        if (!TextUtils.isEmpty(fragment.selectedLocation) && !fragment.hasUserSelected) {
                            fragment.refreshLocationText();
                            fragment.restoreSelection();
                            fragment.setupAdapter();
                        }
                    }

                    // A failed fix is ignored, so the fragment keeps whatever location it already
                    // had.
                    @Override
                    public void onFailure(Exception exception) {

                    }
                });
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // If a rationale could be shown before the request, a permanent denial now is a
                // fresh choice and no settings dialog follows. Otherwise the user is offered the
                // app settings page, unless skipRationale is set.
                if (!deniedForever.isEmpty() && !shouldShowRationale && !skipRationale) {
                    PermissionHelper.showPermissionDialog(deniedForever, deniedForever, new DialogBuilder.DialogListener() {
                        @Override
                        public void onConfirm(String Message) {
                            // Confirming the dialog calls PermissionUtils.launchAppDetailsSettings().
                            PermissionUtils.launchAppDetailsSettings();
                        }


                        @Override
                        public void onCancel() {
                        }
                    });
                }
                boolean fineLocationDenied = false;
                Iterator<String> it = deniedForever.iterator();
                while (it.hasNext()) {
                    String permission = it.next();
                    LogUtils.d("ToyLinkEntrance", a_2.g(" deniedForever permission = ", permission));
                    if (permission.equals("android.permission.ACCESS_FINE_LOCATION") && Build.VERSION.SDK_INT < 31) {
                        fineLocationDenied = true;
                    }
                }

                Iterator<String> it2 = denied.iterator();
                while (it2.hasNext()) {
                    String permission = it2.next();
                    LogUtils.d("ToyLinkEntrance", a_2.g(" denied permission = ", permission));
                    if (fineLocationDenied || permission.equals("android.permission.ACCESS_FINE_LOCATION")) {

                    }
                }
            }
        });
        // The request starts only after the callback is attached, so both the granted and the
        // denied results reach it.
        utils.request();
    }


    /**
     * Dismissing the prompt requests nothing and leaves isReqLocation unchanged.
     */
    @Override
    public void onCancel() {

    }
}
