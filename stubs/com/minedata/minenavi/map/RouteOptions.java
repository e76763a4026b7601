// Stand-in for the map SDK's RouteOptions (no registry serves it): the route to draw and its style.
package com.minedata.minenavi.map;

import com.minedata.minenavi.navi.RouteBase;

public class RouteOptions {
    private RouteBase mRouteBase;
    private int mColorType;
    private String mStyleClass;

    public RouteOptions routeBase(RouteBase routeBase) {
        mRouteBase = routeBase;
        return this;
    }

    public RouteOptions colorType(int colorType) {
        mColorType = colorType;
        return this;
    }

    public RouteOptions styleClass(String styleClass) {
        mStyleClass = styleClass;
        return this;
    }

    public RouteBase getRouteBase() {
        return mRouteBase;
    }

    public int getColorType() {
        return mColorType;
    }

    public String getStyleClass() {
        return mStyleClass;
    }
}
