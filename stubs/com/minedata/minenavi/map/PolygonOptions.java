// Stand-in for the map SDK's PolygonOptions (no registry serves it): points and look of a polygon.
package com.minedata.minenavi.map;

import com.minedata.minenavi.mapdal.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private int mFillColor;
    private int mStrokeColor;
    private float mStrokeWidth;
    private boolean mDottedLine;

    public PolygonOptions addAll(List<LatLng> points) {
        mPoints.addAll(points);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        mFillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public PolygonOptions dottedLine(boolean dotted) {
        mDottedLine = dotted;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public boolean isDottedLine() {
        return mDottedLine;
    }
}
