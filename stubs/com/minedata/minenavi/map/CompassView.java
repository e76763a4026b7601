// Stand-in for the map SDK's CompassView (no registry serves it): keeps its map view and the
// heading it is given.
package com.minedata.minenavi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CompassView extends View {
    private MapView mMapView;
    private float mHeading;

    public CompassView(Context context) {
        super(context);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView getMapView() {
        return mMapView;
    }

    public void setMapView(MapView mapView) {
        mMapView = mapView;
    }

    public void updateHeading(float heading) {
        mHeading = heading;
    }

    public float getHeading() {
        return mHeading;
    }
}
