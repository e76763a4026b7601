/*
 * Checks the 2D map layer through its public helpers under Robolectric. It covers SDK
 * initialization for both engines and the permission path, map view controls, the Unity, road and
 * AMap child views, drawing and deleting overlays, gestures, layers, camera, measuring and WMS
 * tiles. Each test builds a fresh host through Host, which resets the shared map context, then
 * reads results straight from the map's overlays, views or reflected private fields. Two shadows
 * stand in for AMap parts that cannot run in the JVM, recording calls in static lists that the
 * tests clear before use.
 */
package com.zenvitra.map

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.TileOverlay
import com.amap.api.maps.model.TileOverlayOptions
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.minedata.minenavi.map.CompassView
import com.minedata.minenavi.map.MarkerOptions
import com.minedata.minenavi.map.ScaleView
import com.minedata.minenavi.mapdal.CoordType
import com.permissionx.guolindev.dialog.RationaleDialog
import com.zenvitra.map.fragments.AMapFragment
import com.zenvitra.map.fragments.SharedVm
import com.zenvitra.map.fragments.UnityFragment
import com.zenvitra.map.map2d.*
import com.zenvitra.map.map2d.amap.HeritageScopeTileProvider
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.parkroad.ParkRoad
import com.zenvitra.map.ui.MapView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewGroup
import com.minedata.minenavi.map.CircleOptions as MCircleOptions
import com.minedata.minenavi.map.PolygonOptions as MPolygonOptions
import com.minedata.minenavi.map.PolylineOptions as MPolylineOptions

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Map2dTest.ShadowMapsInitializer::class, Map2dTest.ShadowAMapView::class])
class Map2dTest {
    /** Records AMap's privacy flags instead of letting AMap start its server calls. */
    @Implements(MapsInitializer::class)
    class ShadowMapsInitializer {
        companion object {
            /**
             * Static, so it collects across tests; job1_initAmapFails clears it before asserting.
             */
            val flags = mutableListOf<String>()
            @JvmStatic @Implementation
            fun updatePrivacyShow(ctx: Context, show: Boolean, has: Boolean) { flags += "show $show $has" }
            @JvmStatic @Implementation
            fun updatePrivacyAgree(ctx: Context, agree: Boolean) { flags += "agree $agree" }
        }
    }

    /** Records the AMap map views destroyed, instead of running AMap's missing native engine. */
    @Implements(com.amap.api.maps.MapView::class)
    class ShadowAMapView : ShadowViewGroup() {
        @RealObject lateinit var real: com.amap.api.maps.MapView
        /**
         * Records instead of destroying, so job5 can check which AMap view was destroyed.
         */
        @Implementation fun onDestroy() { destroyed += real }
        companion object { val destroyed = mutableListOf<com.amap.api.maps.MapView>() }
    }

    /**
     * The map's integer point that the asserts expect after centering on latitude 39.9, longitude
     * 116.4: longitude and latitude each times 100000.
     */
    private val beijing = Point(11640000, 3990000)
    private fun pairs(l: List<com.minedata.minenavi.mapdal.LatLng>) = l.map { it.latitude to it.longitude }
    /**
     * Reads a private field by name through reflection; used to reach WmsLayer's overlay and that
     * overlay's options.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String) =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
    /**
     * The child fragment MapView placed in frame_layout of its activity.
     */
    private fun frag(view: MapView) =
        (view.context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.frame_layout)

    @Test
    fun job1_initAmapFails() {
        ShadowMapsInitializer.flags.clear()
        // AMAP initialization reports this failure message, but first sets AMap's privacy flags,
        // shown and then agreed.
        assertEquals(listOf("高德不支持api初始化"), Host.init(Host.activity().get(), MAP_TYPE.AMAP))
        assertEquals(listOf("show true true", "agree true"), ShadowMapsInitializer.flags)
    }

    @Test
    fun job1_initDenied() {
        val activity = Host.activity().get()
        val pm = shadowOf(activity.packageManager)
        // These let the permission flow show its rationale dialog after the denial, as the asserts
        // below expect.
        Host.permissions.forEach { pm.setShouldShowRequestPermissionRationale(it, true) }
        for (g in listOf("LOCATION", "PHONE", "STORAGE"))
            pm.addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.$g"; labelRes = android.R.string.ok })
        val got = Host.init(activity, MAP_TYPE.MINE, grant = false)
        val req = shadowOf(activity).lastRequestedPermission
        val denied = IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        // Answers the request with every permission denied.
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied)
        Host.idle()
        val dialog = ShadowDialog.getLatestDialog() as RationaleDialog
        // Nothing reaches the init callback while the dialog is up; only the negative button
        // reports "权限被拒".
        assertTrue(got.isEmpty() && dialog.isShowing)
        val message = dialog.findViewById<TextView>(com.permissionx.guolindev.R.id.messageText)!!
        assertEquals("需要同意以下授权才能正常使用", message.text.toString())
        dialog.negativeButton!!.performClick()
        Host.idle()
        assertEquals(listOf("权限被拒"), got)
    }

    @Test
    fun job2_controlsAndLocationButton() {
        val (view, ready) = Host.mapView()
        val map = ready!!.mMineMap!!
        val compass = view.findViewById<CompassView>(R.id.compassView)!!
        val scale = view.findViewById<ScaleView>(R.id.scaleView)!!
        val button = view.findViewById<ImageView>(R.id.ivLocation)!!
        view.setCompassView(false)
        view.setScaleControlsEnabled(true)
        view.setMyLocationButtonEnabled(false)
        assertFalse(compass.isVisible)
        assertTrue(scale.isVisible)
        assertFalse(button.isVisible)
        assertSame(ready.fMapView, compass.mapView)
        assertSame(ready.fMapView, scale.mapView)
        assertEquals(1, scale.drawPos)
        map.heading = 30f
        map.zoomLevel = 12f
        // The compass still reads 0 after the map turns to 30, while the scale already follows the
        // new zoom of 12.
        assertEquals(0f, compass.heading)
        assertEquals(12f, scale.scale)
        view.setMyLocationButtonEnabled(true)
        val lm = view.context.getSystemService(LocationManager::class.java)
        // A simulated GPS fix; after it, the location button centers the map on that fix.
        shadowOf(lm).simulateLocation(Location("gps").apply { latitude = 39.9; longitude = 116.4 })
        Host.idle()
        button.performClick()
        assertEquals(beijing, map.center)
    }

    @Test
    fun job3_unityView() {
        // Child type 1 puts a UnityFragment in the frame; detaching and attaching it must
        // re-parent the shared player into the fragment's new view.
        val (view, ready) = Host.mapView(1)
        val fragment = frag(view) as UnityFragment
        val player = ready!!.mUnityPlayer!!
        assertSame(fragment.view, player.parent)
        val fm = (view.context as FragmentActivity).supportFragmentManager
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        assertSame(fragment.view, player.parent)
        assertTrue(player.isFocusableInTouchMode)
        // The map's shared view model is the activity-scoped SharedVm, and its hasFocus has active
        // observers.
        val vm = view.getMapSharedVm()!!
        assertSame(ViewModelProvider(view.context as FragmentActivity)[SharedVm::class.java], vm)
        assertTrue(vm.hasFocus.hasActiveObservers())
    }

    @Test
    fun job4_roadView() {
        val (view, ready) = Host.mapView(2)
        val web = view.findViewById<BridgeWebView>(R.id.road_webview)!!
        // Child type 2 shows the road web view; setting the base URL loads it, and toggling the
        // radar runs showRadar in the page.
        view.setRoadBaseUrl("http://localhost/road")
        assertEquals("http://localhost/road", shadowOf(web).lastLoadedUrl)
        assertNotNull(ready!!.carRoadVM!!.webViewClient)
        ParkRoad.toggleRadar(true)
        assertEquals("showRadar(true)", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun job5_amapView() {
        ShadowAMapView.destroyed.clear()
        // With AMAP the frame holds an AMapFragment and the ready view is stored in UserCtx; the
        // control setters go through AMap's uiSettings rather than the MINE views.
        val (view, ready) = Host.mapView(type = MAP_TYPE.AMAP)
        assertTrue(frag(view) is AMapFragment)
        val aMap = ready!!.aMap!!
        assertSame(ready, UserCtx.instance.mapReadyView)
        view.setCompassView(false)
        view.setScaleControlsEnabled(true)
        view.setMyLocationButtonEnabled(false)
        assertFalse(aMap.uiSettings.isCompassEnabled)
        assertTrue(aMap.uiSettings.isScaleControlsEnabled)
        assertFalse(view.findViewById<ImageView>(R.id.ivLocation)!!.isVisible)
        val fragment = frag(view) as AMapFragment
        val first = fragment.binding.mMapView
        val fm = (view.context as FragmentActivity).supportFragmentManager
        // Replacing the fragment and popping back rebuilds its view, so the binding holds a new
        // AMap view and the old one must have been destroyed exactly once.
        fm.beginTransaction().replace(R.id.frame_layout, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        assertNotSame(first, fragment.binding.mMapView)
        assertEquals(listOf(first), ShadowAMapView.destroyed) // each view's map view is destroyed with it
    }

    @Test
    fun job6_drawAndDelete() {
        val (_, ready) = Host.mapView()
        val map = ready!!.mMineMap!!
        val pts = mutableListOf(LatLng(39.9, 116.4), LatLng(39.91, 116.41), LatLng(39.92, 116.39))
        val marker = DrawInMap.drawMarket(39.9, 116.4)
        val line = DrawInMap.drawPolyline(pts, PolylineOptions().apply { width = 4f; isDotted = true })
        val circle = DrawInMap.drawCircle(LatLng(39.9, 116.4), CircleOptions().apply { radius = 50f })
        val polygon = DrawInMap.drawPolygon(pts, PolygonOptions().apply { strokeWidth = 2f })
        // Overlays are kept in draw order, so the four options come back as marker, line, circle,
        // polygon.
        val (mo, lo, co, po) = map.overlays.map { it.options }
        assertEquals(39.9 to 116.4, (mo as MarkerOptions).position.let { it.latitude to it.longitude })
        assertNotNull(mo.bitmap)
        val expected = pts.map { it.lat to it.lng }
        assertEquals(expected, pairs((lo as MPolylineOptions).points))
        assertEquals(4f, lo.width)
        assertTrue(lo.isDottedLine)
        assertEquals(50f, (co as MCircleOptions).radius)
        assertEquals(39.9 to 116.4, co.center.let { it.latitude to it.longitude })
        assertEquals(expected, pairs((po as MPolygonOptions).points))
        assertEquals(2f, po.strokeWidth)
        val marker2 = DrawInMap.drawMarket(39.95, 116.45)
        val line2 = DrawInMap.drawPolyline(pts.subList(0, 2), PolylineOptions())
        // Deleting in an order unlike the drawing order must leave just the later marker and line,
        // still in draw order.
        DelDrawInMap.deleteCircle(circle)
        DelDrawInMap.deleteMarker(marker)
        DelDrawInMap.deletePolyline(line)
        DelDrawInMap.deletePolygon(polygon)
        assertEquals(listOf(marker2.maker, line2.polyline), map.overlays)
        DelDrawInMap.deleteMarker(marker2)
        DelDrawInMap.deletePolyline(line2)
        assertTrue(map.overlays.isEmpty())
        // null options fall back to a circle of radius 100.
        DrawInMap.drawCircle(LatLng(39.9, 116.4), null)
        assertEquals(100f, (map.overlays.single().options as MCircleOptions).radius)
    }

    @Test
    fun drawBeforeMapReadyToasts() {
        Host.init(Host.activity().get(), MAP_TYPE.MINE)
        // Before onMapReady the marker holder is empty and the user gets a toast instead.
        assertNull(DrawInMap.drawMarket(39.9, 116.4).maker)
        assertEquals("请onMapReady回调完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun job7_gesturesLayersStyleCamera() {
        val (_, ready) = Host.mapView()
        val map = ready!!.mMineMap!!
        Gestures.setRotateGesturesEnabled(false)
        Gestures.setTiltGesturesEnabled(false)
        assertFalse(ready.fMapView!!.uiSettings.isRotateGesturesEnabled)
        assertFalse(ready.fMapView!!.uiSettings.isTiltGesturesEnabled)
        // Layer 2 turns on the satellite style with GCJ02 coordinates; layer 1 goes back to the
        // default style with the satellite layer off.
        LayerOpt.toggleLayers(2)
        assertEquals("SATELLITE", map.styleClass)
        assertTrue(map.isSatelliteLayerEnabled)
        assertEquals(CoordType.GCJ02, map.satelliteCoordType)
        LayerOpt.toggleLayers(1)
        assertEquals("DEFAULT", map.styleClass)
        assertFalse(map.isSatelliteLayerEnabled)
        // The follow style sets location type 3 and shows the location.
        LocStyle.setLocationStyle(ready, LocStyleConstant.LOCATION_TYPE_FOLLOW)
        assertEquals(3, map.myLocationStyle.myLocationType)
        assertTrue(map.myLocationStyle.isShowMyLocation)
        MethodAdv.setMapCenter(39.9, 116.4)
        MethodAdv.setMapZoom(15f)
        assertEquals(beijing, map.center)
        assertEquals(15f, map.zoomLevel)
    }

    @Test
    fun mapCenterIgnoresZero() {
        val (_, ready) = Host.mapView()
        MethodAdv.setMapCenter(39.9, 116.4)
        MethodAdv.setMapCenter(0.0, 116.0)
        MethodAdv.setMapCenter(39.0, 0.0)
        assertEquals(beijing, ready!!.mMineMap!!.center)
    }

    @Test
    fun job15_measuring() {
        val a = LatLng(39.9, 116.4)
        val east = LatLng(39.9, 116.5)
        UserCtx.instance.map_type = MAP_TYPE.MINE
        // 0.1 degree of longitude at latitude 39.9 is about 111320 m × cos 39.9° × 0.1 ≈ 8540 m;
        // both engines must agree within 20 m.
        assertEquals(8540f, CalcuMapUtil.calculateLineDistance(a, east), 20f)
        // The MINE path gives 0 for area, while AMAP gives the rectangle between the two corners:
        // about 11.1 km × 8.5 km ≈ 9.5e7 m².
        assertEquals(0f, CalcuMapUtil.calculateArea(a, LatLng(39.8, 116.5)))
        // Bearings run clockwise from north: east 90, west 270, south 180.
        assertEquals(90.0, CalcuMapUtil.calculateBearing(a, east), 0.1)
        assertEquals(270.0, CalcuMapUtil.calculateBearing(east, a), 0.1)
        assertEquals(180.0, CalcuMapUtil.calculateBearing(a, LatLng(39.8, 116.4)), 0.1)
        UserCtx.instance.map_type = MAP_TYPE.AMAP
        assertEquals(8540f, CalcuMapUtil.calculateLineDistance(a, east), 20f)
        assertEquals(9.5e7f, CalcuMapUtil.calculateArea(LatLng(40.0, 116.4), east), 2e6f)
        // map_type is global, so it is set back to MINE for the tests that follow.
        UserCtx.instance.map_type = MAP_TYPE.MINE
    }

    @Test
    fun job16_wmsLayer() {
        val url = "http://localhost/wms?layers=x"
        val mine = Host.mapView().second!!.mMineMap!!
        // On MINE, loading and then removing the layer leaves no overlay behind.
        WmsLayer.loadWmsLayer(url)
        WmsLayer.removeWmsLayer()
        assertTrue(mine.overlays.isEmpty())
        Host.mapView(type = MAP_TYPE.AMAP)
        // On AMAP the layer becomes a tile overlay at z-index 1, and its provider builds WMS URLs
        // by appending to the given URL.
        WmsLayer.loadWmsLayer(url)
        val overlay = WmsLayer.field<TileOverlay>("wmsOverlay")
        assertEquals(1f, overlay.zIndex)
        val provider = overlay.field<TileOverlayOptions>("options").tileProvider as HeritageScopeTileProvider
        assertTrue(provider.getTileUrl(1, 1, 2).toString().startsWith("$url&service=WMS&"))
        WmsLayer.removeWmsLayer()
    }

    @Test
    fun tileProviderBbox() {
        val p = HeritageScopeTileProvider("http://localhost/wms?layers=x")
        val root = "http://localhost/wms?layers=x&service=WMS&transparent=true&&version=1.1.0&tiled=true" +
            "&request=GetMap&srs=EPSG:3857&format=image/png&bbox="
        // half is half the world's width in EPSG:3857 metres. At zoom 1 the grid is 2 × 2 tiles,
        // each half wide, so tile (0, 0) spans x from -half to 0 and y from 0 to half, at 256 ×
        // 256 pixels.
        val half = "2.0037508342789244E7"
        assertEquals("$root-$half,0.0,0.0,$half&width=256&height=256", p.getTileUrl(0, 0, 1).toString())
        // Tiles outside the grid, here an x or y of 2 or a negative x, get the base URL with an
        // empty bbox and no size.
        for ((x, y) in listOf(2 to 0, 0 to 2, -1 to 0)) assertEquals(root, p.getTileUrl(x, y, 1).toString())
    }
}
