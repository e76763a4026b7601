// Stand-in for the map SDK's MineLocationManager (no registry serves it): takes GPS fixes from
// Android's LocationManager and hands each to the registered listeners as a MineLocation.
package com.minedata.minenavi.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MineLocationManager {
    private static final MineLocationManager INSTANCE = new MineLocationManager();

    private final Set<MineLocationListener> mListeners = new CopyOnWriteArraySet<>();
    private Context mContext;

    private final LocationListener mGpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            MineLocation location = new MineLocation(fix);
            for (MineLocationListener l : mListeners) l.onLocationChanged(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
            for (MineLocationListener l : mListeners) l.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            for (MineLocationListener l : mListeners) l.onProviderDisabled(provider);
        }
    };

    private MineLocationManager() {
    }

    public static MineLocationManager getInstance() {
        return INSTANCE;
    }

    /** The mode argument has no meaning here; only the context is kept. */
    public void init(Context context, int mode) {
        mContext = context;
    }

    public void addListener(MineLocationListener listener) {
        mListeners.add(listener);
    }

    public void removeAllListener() {
        mListeners.clear();
    }

    public void start(MineLocationOptions options) {
        locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, options.gpsInterval, 0f,
                mGpsListener, Looper.getMainLooper());
    }

    public void stop() {
        if (mContext != null) locationManager().removeUpdates(mGpsListener);
    }

    public void cleanup() {
        stop();
        mListeners.clear();
        mContext = null;
    }

    private LocationManager locationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
