// Stand-in for the MineData SDK's LatLonPoint (no registry serves it): a latitude and longitude in degrees.
package com.minedata.minenavi.poiquery;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
