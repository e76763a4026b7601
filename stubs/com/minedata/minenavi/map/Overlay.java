// Stand-in for the map SDK's Overlay (no registry serves it): something drawn on a MineMap; it keeps
// the options it was added with (polylines, circles and polygons are plain Overlays).
package com.minedata.minenavi.map;

public class Overlay {
    private final Object mOptions;

    Overlay(Object options) {
        mOptions = options;
    }

    public Object getOptions() {
        return mOptions;
    }
}
