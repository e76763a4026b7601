// Stand-in for the map SDK's MarkerOptions (no registry serves it): icon and position of a marker.
package com.minedata.minenavi.map;

import android.graphics.Bitmap;

import com.minedata.minenavi.mapdal.LatLng;

public class MarkerOptions {
    private Bitmap mBitmap;
    private LatLng mPosition;

    public MarkerOptions bitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
