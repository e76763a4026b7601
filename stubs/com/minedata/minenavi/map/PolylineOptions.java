// Stand-in for the map SDK's PolylineOptions (no registry serves it): points and look of a line.
package com.minedata.minenavi.map;

import com.minedata.minenavi.mapdal.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private float mWidth;
    private int mColor;
    private int mOutlineColor;
    private boolean mDottedLine;

    public PolylineOptions addAll(List<LatLng> points) {
        mPoints.addAll(points);
        return this;
    }

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions outlineColor(int outlineColor) {
        mOutlineColor = outlineColor;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        mDottedLine = dotted;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }

    public int getOutlineColor() {
        return mOutlineColor;
    }

    public boolean isDottedLine() {
        return mDottedLine;
    }
}
