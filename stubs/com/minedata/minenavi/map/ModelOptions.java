// Stand-in for the map SDK's ModelOptions (no registry serves it): model file, placement and look.
package com.minedata.minenavi.map;

import com.minedata.minenavi.mapdal.LatLng;

public class ModelOptions {
    private String mObjFile;
    private LatLng mPosition;
    private int mLayer;
    private float mHeading;
    private float mKeepScaleSize;
    private float mScaleFactor = 1f;
    private boolean mVisible = true;

    public ModelOptions objFile(String objFile) {
        mObjFile = objFile;
        return this;
    }

    public ModelOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public ModelOptions layer(int layer) {
        mLayer = layer;
        return this;
    }

    public ModelOptions heading(float heading) {
        mHeading = heading;
        return this;
    }

    public ModelOptions keepScaleSize(float size) {
        mKeepScaleSize = size;
        return this;
    }

    public ModelOptions scaleFactor(float factor) {
        mScaleFactor = factor;
        return this;
    }

    public ModelOptions visible(boolean visible) {
        mVisible = visible;
        return this;
    }

    public String getObjFile() {
        return mObjFile;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public int getLayer() {
        return mLayer;
    }

    public float getHeading() {
        return mHeading;
    }

    public float getKeepScaleSize() {
        return mKeepScaleSize;
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
