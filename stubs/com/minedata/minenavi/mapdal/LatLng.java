// Stand-in for the map SDK's LatLng (no registry serves it): a latitude / longitude pair in degrees.
package com.minedata.minenavi.mapdal;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
