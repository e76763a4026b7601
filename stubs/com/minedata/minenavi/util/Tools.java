// Stand-in for the map SDK's Tools (no registry serves it): converts degrees to the map's
// fixed-point units (1e-5 degree: x from longitude, y from latitude) and back.
package com.minedata.minenavi.util;

import android.graphics.Point;

import com.minedata.minenavi.mapdal.LatLng;

public final class Tools {
    private static final double UNITS_PER_DEGREE = 100000.0;

    private Tools() {
    }

    public static Point latLngToPoint(LatLng latLng) {
        return new Point((int) Math.round(latLng.longitude * UNITS_PER_DEGREE),
                (int) Math.round(latLng.latitude * UNITS_PER_DEGREE));
    }

    public static LatLng pointToLatLng(Point point) {
        return new LatLng(point.y / UNITS_PER_DEGREE, point.x / UNITS_PER_DEGREE);
    }
}
