// Stand-in for the MineData SDK's LaneDetector (no registry serves it): holds lane listeners; no lane data exists here, so it sends no events.
package com.minedata.minenavi.navi;

import java.util.ArrayList;
import java.util.List;

public class LaneDetector {
    private final List<OnLaneDetectorListener> listeners = new ArrayList<>();

    public void addListener(OnLaneDetectorListener listener) {
        listeners.add(listener);
    }

    public interface OnLaneDetectorListener {
        void onLaneDetectorEvent(int eventCode, Object eventData);
    }

    public static class LaneIconId {
        public int lowerX;
        public int lowerY;

        public LaneIconId(int lowerX, int lowerY) {
            this.lowerX = lowerX;
            this.lowerY = lowerY;
        }
    }
}
