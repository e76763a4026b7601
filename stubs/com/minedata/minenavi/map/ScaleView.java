// Stand-in for the map SDK's ScaleView (no registry serves it): keeps its map view, the scale (zoom level)
// it is given and its draw position.
package com.minedata.minenavi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScaleView extends View {
    private MapView mMapView;
    private float mScale;
    private int mDrawPos;

    public ScaleView(Context context) {
        super(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView getMapView() {
        return mMapView;
    }

    public void setMapView(MapView mapView) {
        mMapView = mapView;
    }

    public void updateScale(float zoomLevel) {
        mScale = zoomLevel;
    }

    public float getScale() {
        return mScale;
    }

    public void setDrawPos(int drawPos) {
        mDrawPos = drawPos;
    }

    public int getDrawPos() {
        return mDrawPos;
    }
}
