/*
 * Handles a debounced tap on a button of a NearbyPermissionsView. When the view has no click
 * listener the tap is ignored. When the view's type is 1 it opens the location dialog for the
 * nearby fragment; for any other type it opens the app details settings screen.
 */
package com.cylalia.buzzee.appdiscover.widget;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.cylalia.buzzee.appdiscover.ui.fragment.NearbyFragment;
import com.cylalia.buzzee.common.utils.LocationUtils;

import app.callback3.DebouncedClickListener;
import app.nearby.NearbyPermissionCallback;

public class TurnButtonClickListener extends DebouncedClickListener {
    public final NearbyPermissionsView permissionsView;
    public TurnButtonClickListener(NearbyPermissionsView permissionsView) {
        this.permissionsView = permissionsView;
    }

    @Override
    public void onDebouncedClick(View v) {
        NearbyPermissionsView.ViewClickListener viewClickListener = permissionsView.viewClickListener;
        if (viewClickListener == null) return;
        if (permissionsView.type == 1) {
            // When type is 1, the listener must be a NearbyFragment.PermissionCallback, or this
            // cast throws ClassCastException.
            NearbyFragment nearbyFragment = ((NearbyFragment.PermissionCallback) viewClickListener).nearbyFragment;
            LocationUtils.showLocationDialog(nearbyFragment.getContext(), 1, new NearbyPermissionCallback(nearbyFragment));
        } else {
            PermissionUtils.launchAppDetailsSettings();
        }
    }
}
