/*
 * Shows the location prompt over the current top activity, with LocationPermissionCallback
 * handling the confirmation.
 */
package app.infoedit;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.common.utils.LocationUtils;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LocationDialogFragment;

/**
 * 当前Activity可用时弹出定位提示弹窗 确认后请求定位权限
 */
public final class LocationRunnable implements Runnable {

    public final LocationDialogFragment fragment;
    /**
     * Passed on as skipRationale, so true suppresses the settings dialog after a permanent denial.
     */
    public final boolean refresh;

    public LocationRunnable(LocationDialogFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        // The dialog appears only when ActivityUtils.isActivityAlive accepts the activity from ActivityUtils.getTopActivity.
        Activity activity = ActivityUtils.getTopActivity();
        // A finishing or destroyed top activity skips the prompt entirely, and nothing here
        // retries it.
        if (ActivityUtils.isActivityAlive(activity)) {
            LocationUtils.showLocationDialog(activity, 3, new LocationPermissionCallback(fragment, refresh));
        }
    }
}
