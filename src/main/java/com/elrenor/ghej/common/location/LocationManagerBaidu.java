/*
 * Gets one location fix from the platform LocationManager and reports it to the registered
 * listener. register stores the listener and whether a cached fix may be used; locate then picks
 * network and/or GPS by type. It returns a cached fix at once when allowed, otherwise requests
 * updates on the main looper through one SingleUpdateListener. The first fix removes the updates,
 * and when a Geocoder is present the address fields are filled on a worker thread before the
 * result is posted to the main thread. If no provider could be started, it reports failure with an
 * empty LocationModel.
 */
package com.elrenor.ghej.common.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elrenor.ghej.common.log.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位：用系统的LocationManager取一次位置（可先用最近一次的位置），有地理编码服务时补上地址，结果交给LocationListener
 */
public class LocationManagerBaidu implements LocationManager {

    private static final String TAG = LocationManagerBaidu.class.getSimpleName();

    private final Context mContext;
    private final android.location.LocationManager mSystemManager;
    /**
     * Bound to the main looper, so a result produced after geocoding reaches the listener on the
     * main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationListener mListener;
    /**
     * Set by register; the one-argument register sets it to true.
     */
    private boolean mUseLastLocation;
    /**
     * The listener currently given to the system, or null when none is; stopUpdates uses this to
     * remove it once and then clear it.
     */
    private android.location.LocationListener mUpdateListener;

    public LocationManagerBaidu(Context context) {
        // The application context is kept so that no Activity is held while geocoding runs on a
        // worker thread.
        mContext = context.getApplicationContext();
        mSystemManager = (android.location.LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void register(LocationListener locationListener) {
        register(locationListener, true);
    }

    @Override
    public void register(LocationListener locationListener, boolean useLastLocation) {
        mListener = locationListener;
        mUseLastLocation = useLastLocation;
    }

    @Override
    public void unregister() {
        // Updates are stopped before the listener is cleared; a geocode that is already running
        // still posts its result, but report then finds no listener.
        stopUpdates();
        mListener = null;
    }

    @Override
    public void locate(LocationType type) {
        // Every type except GPS_ONLY adds network, and every type except NETWORK_ONLY adds GPS.
        // Network comes first, so when both are allowed a cached network fix is used before GPS is
        // checked.
        List<String> providers = new ArrayList<>();
        if (type != LocationType.GPS_ONLY) {
            providers.add(android.location.LocationManager.NETWORK_PROVIDER);
        }
        if (type != LocationType.NETWORK_ONLY) {
            providers.add(android.location.LocationManager.GPS_PROVIDER);
        }
        // Cancels any earlier request so that only one update listener is live at a time.
        stopUpdates();
        mUpdateListener = new SingleUpdateListener();
        boolean requested = false;
        for (String provider : providers) {
            // 只有粗略定位权限时GPS会抛SecurityException，跳过该定位方式
            try {
                // A cached fix is reported at once and ends locate, without trying the providers
                // later in the list.
                Location last = mUseLastLocation ? mSystemManager.getLastKnownLocation(provider) : null;
                if (last != null) {
                    onLocation(last);
                    return;
                }
                if (mSystemManager.isProviderEnabled(provider)) {
                    // Zero minimum time and distance ask for the first update available;
                    // onLocation then removes the listener, making this a one-shot request. Both
                    // providers can be listening at once, and the first fix to arrive is used.
                    mSystemManager.requestLocationUpdates(provider, 0, 0, mUpdateListener, Looper.getMainLooper());
                    requested = true;
                }
            } catch (SecurityException e) {
                LogUtils.e(TAG, e);
            }
        }
        // If nothing was cached and no provider started, failure is reported at once so callers do
        // not wait; the listener created above, never registered, is dropped first.
        if (!requested) {
            stopUpdates();
            report(false, new LocationModel());
        }
    }

    private void stopUpdates() {
        if (mUpdateListener != null) {
            mSystemManager.removeUpdates(mUpdateListener);
            mUpdateListener = null;
        }
    }

    private void onLocation(final Location location) {
        // Removes the updates first, so the other provider does not go on delivering fixes for
        // this request.
        stopUpdates();
        final LocationModel model = new LocationModel();
        model.latitude = location.getLatitude();
        model.longitude = location.getLongitude();
        // With no geocoding backend, the coordinates are reported right away and the address
        // fields stay unset.
        if (!Geocoder.isPresent()) {
            report(true, model);
            return;
        }
        // 地理编码会联网，放到子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for at most one address, and copies only its first line and named
                    // parts.
                    List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(model.latitude, model.longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        model.address = address.getAddressLine(0);
                        model.country = address.getCountryName();
                        model.province = address.getAdminArea();
                        model.city = address.getLocality();
                        model.district = address.getSubLocality();
                        model.street = address.getThoroughfare();
                        model.poi = address.getFeatureName();
                    }
                } catch (IOException e) {
                    LogUtils.e(TAG, e);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(true, model);
                    }
                });
            }
        }).start();
    }

    /**
     * Drops the result if unregister has run in the meantime.
     */
    private void report(boolean successful, LocationModel model) {
        if (mListener != null) {
            mListener.onLocationFinished(successful, model);
        }
    }

    /**
     * Only onLocationChanged does anything; provider status changes are ignored, so a provider
     * turned off during a request does not produce a failure report.
     */
    private class SingleUpdateListener implements android.location.LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
