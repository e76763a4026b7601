// Stand-in for the MineData SDK's RouteCollection (no registry serves it): the routes one calculation produced.
package com.minedata.minenavi.navi;

import java.util.List;

public class RouteCollection {
    private final List<RouteBase> routes;

    RouteCollection(List<RouteBase> routes) {
        this.routes = routes;
    }

    public List<RouteBase> getRoutes() {
        return routes;
    }
}
