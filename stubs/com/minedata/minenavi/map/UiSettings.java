// Stand-in for the map SDK's UiSettings (no registry serves it): the map view's gesture switches.
package com.minedata.minenavi.map;

public class UiSettings {
    private boolean mRotateGesturesEnabled = true;
    private boolean mTiltGesturesEnabled = true;

    public boolean isRotateGesturesEnabled() {
        return mRotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return mTiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mTiltGesturesEnabled = enabled;
    }
}
