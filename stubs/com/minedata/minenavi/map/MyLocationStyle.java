// Stand-in for the map SDK's MyLocationStyle (no registry serves it): how the own position is shown.
package com.minedata.minenavi.map;

public class MyLocationStyle {
    private int mMyLocationType;
    private long mInterval;
    private boolean mShowMyLocation;

    public MyLocationStyle myLocationType(int type) {
        mMyLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long intervalMs) {
        mInterval = intervalMs;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return mMyLocationType;
    }

    public long getInterval() {
        return mInterval;
    }

    public boolean isShowMyLocation() {
        return mShowMyLocation;
    }
}
