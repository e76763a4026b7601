// Stand-in for the map SDK's MineLocationOptions (no registry serves it): coordinate type and
// update intervals in milliseconds.
package com.minedata.minenavi.location;

import com.minedata.minenavi.mapdal.CoordType;

public class MineLocationOptions {
    public CoordType coordType = CoordType.GCJ02;
    public int gpsInterval = 1000;
    public int netWorkInterval = 3000;
    public int stationInterval = 5000;
}
