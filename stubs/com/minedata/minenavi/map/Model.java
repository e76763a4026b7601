// Stand-in for the map SDK's Model (no registry serves it): a 3D model overlay with a position and
// heading that can be changed after it is added.
package com.minedata.minenavi.map;

import com.minedata.minenavi.mapdal.LatLng;

public class Model extends Overlay {
    private LatLng mPosition;
    private float mHeading;

    Model(ModelOptions options) {
        super(options);
        mPosition = options.getPosition();
        mHeading = options.getHeading();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public float getHeading() {
        return mHeading;
    }

    public void setHeading(float heading) {
        mHeading = heading;
    }

    /** Nothing native to free here. */
    public void release() {
    }
}
