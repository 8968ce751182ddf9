/*
 * Gets a single location fix from the system LocationManager and turns a location into an English
 * country name with Geocoder. requestLocation answers at once from the last known fix when there
 * is one. Otherwise it registers a listener on the main looper that unregisters itself after the
 * first update. Every outcome goes to the LocationCallback, whether it is a fix or an exception.
 * The singleton keeps the manager, listener and callback of the latest request in public fields.
 */
package com.cylalia.buzzee.common.utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.base.R;

/** One location fix from the system's location service, and the prompt that asks for location access. */
public class LocationUtils {
    private static final LocationUtils instance = new LocationUtils();

    public LocationManager locationManager;
    public LocationListener locationListener;
    public LocationCallback callback;

    public static LocationUtils getInstance() {
        return instance;
    }

    public interface LocationCallback {
        void onLocation(Location location);

        void onFailure(Exception exception);
    }

    /**
     * The last known fix of the network (else GPS) provider when there is one, else the provider's
     * next update. Without the permission or a provider the callback gets the failure.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(Context context, LocationCallback locationCallback) {
        // The field is what the update listener later reads, so the callback of the most recent
        // request is the one that receives the update.
        callback = locationCallback;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // NETWORK is taken whenever it is enabled; GPS is chosen only when it is not, so the
            // later enabled check can only fail for GPS.
            String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                locationCallback.onLocation(last);
                return;
            }
            if (!locationManager.isProviderEnabled(provider)) {
                locationCallback.onFailure(new IllegalStateException("No location provider is enabled"));
                return;
            }
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // Updates are removed before the callback runs, so one request delivers at
                    // most one location.
                    locationManager.removeUpdates(this);
                    if (callback != null) callback.onLocation(location);
                }
            };
            // A minimum time and distance of 0 ask for the next update without throttling. The
            // main looper means the listener and the callback run on the UI thread.
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            locationCallback.onFailure(e);
        }
    }

    /** The English name of the country at the location (the names the location list uses), or null. */
    public String getAddress(Context context, Location location) {
        try {
            // Locale.ENGLISH fixes the language of the returned names regardless of the device
            // locale. maxResults 1 keeps only the best match.
            List<Address> addresses = new Geocoder(context, Locale.ENGLISH)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getCountryName();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Explains why location is asked for (type 1: nearby people) and hands the answer to the listener. */
    public static void showLocationDialog(Context context, int type, DialogBuilder.DialogListener listener) {
        DialogBuilder builder = DialogBuilder.of(context);
        builder.title = StringUtils.getString(R.string.location_permission_title);
        builder.subtitle = StringUtils.getString(type == 1 ? R.string.location_permission_nearby : R.string.location_permission_other);
        builder.listener = listener;
        builder.buildTitleDialog();
    }
}
