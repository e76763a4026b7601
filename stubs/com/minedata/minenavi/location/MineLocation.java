// Stand-in for the map SDK's MineLocation (no registry serves it): a location fix as delivered to
// MineLocationListener.
package com.minedata.minenavi.location;

import android.location.Location;

public class MineLocation extends Location {
    public MineLocation(Location fix) {
        super(fix);
    }
}
