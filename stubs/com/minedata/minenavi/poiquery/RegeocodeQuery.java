// Stand-in for the MineData SDK's RegeocodeQuery (no registry serves it): the point to find an address for.
package com.minedata.minenavi.poiquery;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point) {
        this.point = point;
    }
}
