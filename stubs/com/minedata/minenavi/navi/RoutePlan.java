// Stand-in for the MineData SDK's RoutePlan (no registry serves it): route options, accepted; every route here is straight legs.
package com.minedata.minenavi.navi;

public class RoutePlan {
    public void setRoutePreference(int routePreference) {
    }

    public void setTransportationType(int transportationType) {
    }
}
