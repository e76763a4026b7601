// Stand-in for the map SDK's MineMap (no registry serves it): keeps camera, style and overlays, and
// reports every camera change to its listeners.
package com.minedata.minenavi.map;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.minedata.minenavi.mapdal.CoordType;
import com.minedata.minenavi.mapdal.InitializationException;
import com.minedata.minenavi.mapdal.NdsPoint;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MineMap {
    private static final int CHANGE_CENTER = 1;
    private static final int CHANGE_ZOOM = 2;
    private static final int CHANGE_HEADING = 4;
    private static final float MAX_ZOOM = 20f;
    // Fixed-point units (1e-5 degree) across the world at zoom 0, drawn 256 px wide.
    private static final double UNITS_PER_PX_AT_ZOOM_0 = 360 * 100000.0 / 256;

    public interface Listener {
        default void onNeedsDisplay() {}
        default void onMrWillBeginNewFrame() {}
        default void onMarkerClicked(Marker marker, int area) {}
        default void onMarkerSelected(Marker marker) {}
        default void onMarkerDeselected(Marker marker) {}
        default void onOverlayClicked(Overlay overlay) {}
        default void onOverlaySelected(Overlay overlay, Point grabbedPoint) {}
        default void onOverlaySelectedNds(Overlay overlay, NdsPoint grabbedPoint) {}
        default void onOverlayDeselected(Overlay overlay) {}
        default void onPoiSelected(String name, Point pos) {}
        default void onPoiDeselected(String name, Point pos) {}
        default void onPoiSelectedNds(String name, NdsPoint pos) {}
        default void onPoiDeselectedNds(String name, NdsPoint pos) {}
        default void onPoiClicked(MapPoiDetail mapPoiDetail) {}
        default void onCameraChanged(int changeType) {}
        default void onGestureAnimationEvent(boolean animStarted) {}
        default void onCameraAnimationEnded() {}
        default void onTileLoadingFinished() {}
        default void onGridTypesLoaded(int[] layerTypes) {}
        default void onGridTypesReadyForDraw(int[] layerTypes) {}
        default void onOnlineDataVersionChecked(boolean upgraded) {}
        default void onUserRasterDataUpdated(int fromSource) {}
        default void onTrafficEventIconClicked(int type, TrafficEventInfo trafficEventInfo) {}
        default void onRouteExplorerLayerClicked(int index) {}
    }

    private final Context mContext;
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final List<Overlay> mOverlays = new CopyOnWriteArrayList<>();
    private final Point mCenter = new Point();
    private float mZoomLevel = 3f;
    private float mHeading;
    private String mStyleClass = "DEFAULT";
    private boolean mSatelliteEnabled;
    private int mSatelliteImageType;
    private CoordType mSatelliteCoordType;
    private MyLocationStyle mMyLocationStyle;

    /** The flag of the engine's offscreen mode has no effect here. */
    public MineMap(Context context, Listener listener, boolean flag) throws InitializationException {
        if (context == null) throw new InitializationException("context is null");
        mContext = context;
        if (listener != null) mListeners.add(listener);
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public float getHeading() {
        return mHeading;
    }

    public void setHeading(float heading) {
        mHeading = heading;
        cameraChanged(CHANGE_HEADING);
    }

    public float getZoomLevel() {
        return mZoomLevel;
    }

    public void setZoomLevel(float zoomLevel) {
        mZoomLevel = zoomLevel;
        cameraChanged(CHANGE_ZOOM);
    }

    public Point getCenter() {
        return new Point(mCenter);
    }

    public void setPointToCenter(int x, int y) {
        mCenter.set(x, y);
        cameraChanged(CHANGE_CENTER);
    }

    /** Centres on the world area and zooms so that it fills the screen area. */
    public void fitWorldAreaToRect(Rect world, Rect screen) {
        mCenter.set(world.centerX(), world.centerY());
        double zx = log2(Math.abs(screen.width()) * UNITS_PER_PX_AT_ZOOM_0 / Math.abs(world.width()));
        double zy = log2(Math.abs(screen.height()) * UNITS_PER_PX_AT_ZOOM_0 / Math.abs(world.height()));
        mZoomLevel = (float) Math.min(MAX_ZOOM, Math.min(zx, zy));
        cameraChanged(CHANGE_CENTER | CHANGE_ZOOM);
    }

    public void setStyleClass(String styleClass) {
        mStyleClass = styleClass;
    }

    public String getStyleClass() {
        return mStyleClass;
    }

    public void enableSatelliteLayer(boolean enable) {
        mSatelliteEnabled = enable;
    }

    public boolean isSatelliteLayerEnabled() {
        return mSatelliteEnabled;
    }

    public void setSatelliteImageType(int type, CoordType coordType) {
        mSatelliteImageType = type;
        mSatelliteCoordType = coordType;
    }

    public int getSatelliteImageType() {
        return mSatelliteImageType;
    }

    public CoordType getSatelliteCoordType() {
        return mSatelliteCoordType;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    public Marker addMarker(MarkerOptions options) {
        return add(new Marker(options));
    }

    public void removeMarker(Marker marker) {
        mOverlays.remove(marker);
    }

    public Overlay addPolyline(PolylineOptions options) {
        return add(new Overlay(options));
    }

    public Overlay addCircle(CircleOptions options) {
        return add(new Overlay(options));
    }

    public Overlay addPolygon(PolygonOptions options) {
        return add(new Overlay(options));
    }

    /** Opens the model file, a path relative to the assets or a file path; null when it can't be read. */
    public Model addModel(ModelOptions options) {
        String file = options.getObjFile();
        if (file == null) return null;
        try (InputStream in = file.startsWith("/") ? new FileInputStream(file) : mContext.getAssets().open(file)) {
            return add(new Model(options));
        } catch (IOException e) {
            return null;
        }
    }

    public Route addRoute(RouteOptions options) {
        return add(new Route(options));
    }

    public void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    /** The overlays (markers included) currently on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    private <T extends Overlay> T add(T overlay) {
        mOverlays.add(overlay);
        return overlay;
    }

    private void cameraChanged(int changeType) {
        for (Listener l : mListeners) l.onCameraChanged(changeType);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
