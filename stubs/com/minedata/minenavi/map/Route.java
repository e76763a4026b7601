// Stand-in for the map SDK's Route (no registry serves it): a route overlay with its style class.
package com.minedata.minenavi.map;

public class Route extends Overlay {
    private String mStyleClass;

    Route(RouteOptions options) {
        super(options);
        mStyleClass = options.getStyleClass();
    }

    public void selectStyleClass(String styleClass) {
        mStyleClass = styleClass;
    }

    public String getStyleClass() {
        return mStyleClass;
    }
}
