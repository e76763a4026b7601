// Stand-in for the map SDK's MapView (no registry serves it): on first layout it creates its MineMap
// through createMineMap, hands it to the render callbacks and forwards map events to its hooks.
package com.minedata.minenavi.map;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.minedata.minenavi.mapdal.InitializationException;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MapView extends View {
    public interface MapRenderCallback {
        void onMapRender(MineMap mineMap);
    }

    private final UiSettings mUiSettings = new UiSettings();
    private final List<MapRenderCallback> mRenderCallbacks = new ArrayList<>();
    private boolean mSurfaceCreated;
    private MineMap mMineMap;

    private final MineMap.Listener mMapListener = new MineMap.Listener() {
        @Override
        public void onCameraChanged(int changeType) {
            MapView.this.onCameraChanged(changeType);
        }

        @Override
        public void onTrafficEventIconClicked(int type, TrafficEventInfo trafficEventInfo) {
            MapView.this.onTrafficEventIconClicked(type, trafficEventInfo);
        }
    };

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineMap createMineMap(Rect rect, MineMap.Listener listener) {
        try {
            return new MineMap(getContext(), listener, true);
        } catch (InitializationException e) {
            return null;
        }
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    public void onCameraChanged(int changeType) {
    }

    public void onTrafficEventIconClicked(int type, TrafficEventInfo trafficEventInfo) {
    }

    public void onScrollStarted() {
    }

    public void onScrollFinished(boolean isScroll) {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void addMapRenderCallback(MapRenderCallback callback) {
        mRenderCallbacks.add(callback);
        if (mMineMap != null) callback.onMapRender(mMineMap);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        mRenderCallbacks.clear();
        mMineMap = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mSurfaceCreated) {
            mSurfaceCreated = true;
            onSurfaceCreated(null, null);
            mMineMap = createMineMap(new Rect(0, 0, right - left, bottom - top), mMapListener);
            if (mMineMap != null) {
                for (MapRenderCallback callback : new ArrayList<>(mRenderCallbacks)) callback.onMapRender(mMineMap);
            }
        }
        if (changed) onSurfaceChanged(null, right - left, bottom - top);
    }
}
