/*
 * Handles the result of the nearby screen's location-permission request. When permission is
 * granted, it shows the fragment's refresh state and then takes one of two routes: it loads the
 * nearby list directly, or it first gets a device location, posts its longitude and latitude to
 * the server, and loads the list once that post succeeds. A failure along the way, or a denial,
 * stops the refresh and sets a permissions view type instead.
 */
package app.nearby;

import android.location.Location;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appdiscover.databinding.FragmentNearbyBinding;
import com.cylalia.buzzee.appdiscover.ui.fragment.NearbyFragment;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.utils.LocationUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.HashMap;
import java.util.List;

import app.config.ResultObserver;
import network.NetCallback;

public class NearbyLocationPermissionListener implements PermissionUtils.FullCallback {

    /**
     * Every use casts its binding to FragmentNearbyBinding and its presenter to
     * app.discover.NearbyPresenter.
     */
    public final NearbyFragment fragment;

    public NearbyLocationPermissionListener(NearbyFragment nearbyFragment) {
        super();
        this.fragment = nearbyFragment;
    }

    /**
     * The refresh starts before any location work, so each failure branch below has to call
     * finishRefresh itself.
     */
    @Override
    public void onGranted(@NonNull List<String> permissionsGranted) {
        ((FragmentNearbyBinding) fragment.binding).permissionsView.setType(4);
        ((FragmentNearbyBinding) fragment.binding).refreshLayout.autoRefresh();
        // The location round trip runs only while the stored user_nearby_location flag reads
        // false, which is also its default when unset; when the flag is true, the list loads at
        // once.
        if (!z_2.b().a.decodeBool("user_nearby_location", false)) {
            LocationUtils.getInstance().requestLocation(ActivityUtils.getTopActivity(), new LocationUtils.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    // A null location is shown the same way as a location failure.
                    if (location == null) {
                        ((FragmentNearbyBinding) fragment.binding).refreshLayout.finishRefresh();
                        ((FragmentNearbyBinding) fragment.binding).permissionsView.setType(3);
                        return;
                    }
                    LogUtils.i("onLocationCallback", location.toString());
                    HashMap hashMap = new HashMap();
                    hashMap.put("longitude", Double.valueOf(location.getLongitude()));
                    hashMap.put("latitude", Double.valueOf(location.getLatitude()));
                    // The response body is ignored: success only triggers loadNearbyList, and
                    // failure sets the same view type 3 as a missing location.
                    NetCallback<Object> callback = new NetCallback<Object>() {
                        @Override
                        public void onFailure(NetException e2) {
                            ((FragmentNearbyBinding) fragment.binding).refreshLayout.finishRefresh();
                            ((FragmentNearbyBinding) fragment.binding).permissionsView.setType(3);
                        }
                        @Override
                        public void onSuccess(Object obj) {
                            ((app.discover.NearbyPresenter) fragment.presenter).loadNearbyList();
                        }
                    };
                    NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/nearby/report-location", hashMap, new ResultObserver(callback));
                }

                @Override
                public void onFailure(Exception exception) {
                    ((FragmentNearbyBinding) fragment.binding).refreshLayout.finishRefresh();
                    ((FragmentNearbyBinding) fragment.binding).permissionsView.setType(3);
                }
            });
        } else {
            ((app.discover.NearbyPresenter) fragment.presenter).loadNearbyList();
        }
    }

    /**
     * Both lists are ignored, so a permanent denial and an ordinary one end the same way, with
     * view type 2.
     */
    @Override
    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
        LogUtils.i("onDenied");
        ((FragmentNearbyBinding) fragment.binding).permissionsView.setType(2);
        ((FragmentNearbyBinding) fragment.binding).refreshLayout.finishRefresh();
    }
}
