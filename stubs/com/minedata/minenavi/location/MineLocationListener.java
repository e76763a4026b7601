// Stand-in for the map SDK's MineLocationListener (no registry serves it): receives location fixes
// and provider changes from MineLocationManager.
package com.minedata.minenavi.location;

import android.os.Bundle;

public interface MineLocationListener {
    void onLocationChanged(MineLocation location);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);

    void onStatusChanged(String provider, int status, Bundle extras);

    void onSimLocationChanged(MineLocation location);
}
