// Stand-in for the MineData SDK's RouteExplorer (no registry serves it): this stand-in draws no explored routes, so there is nothing to remove.
package com.minedata.minenavi.navi;

public class RouteExplorer {
    private static final RouteExplorer INSTANCE = new RouteExplorer();

    public static RouteExplorer getInstance() {
        return INSTANCE;
    }

    public void removeRoutes() {
    }
}
