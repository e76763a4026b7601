// Stand-in for the MineData SDK's NaviSessionData (no registry serves it): metres travelled along the route and its length.
package com.minedata.minenavi.navi;

public class NaviSessionData {
    public final int travelledDistance;
    public final int routeLength;

    public NaviSessionData(int travelledDistance, int routeLength) {
        this.travelledDistance = travelledDistance;
        this.routeLength = routeLength;
    }
}
