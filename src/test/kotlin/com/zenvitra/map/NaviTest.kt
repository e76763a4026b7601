/*
 * Exercises route planning, real and simulated navigation, the direct navigation screen, POI
 * search, reverse geocoding, location callbacks, the location car model and the navigation widgets
 * under Robolectric. Fixes go to the shadow LocationManager a simulated second apart. Recording
 * listeners collect the asynchronous results, checked after the main looper idles. Routes run
 * north from a to b and then east to c, so progress ratios and remaining distances can be checked
 * against the leg lengths. Much of this state is global, so tests reset the car model and stored
 * route where an earlier value would leak in.
 */
package com.zenvitra.map

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.map.Model
import com.minedata.minenavi.map.ModelOptions
import com.minedata.minenavi.map.Route
import com.minedata.minenavi.map.RouteOptions
import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.LaneDetector.LaneIconId
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.NaviSession
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections
import com.minedata.minenavi.navi.TurnIconModel
import com.minedata.minenavi.util.Tools
import com.zenvitra.map.core.MShowMainCarModel
import com.zenvitra.map.databinding.MyNaviViewBinding
import com.zenvitra.map.location.LocCbM
import com.zenvitra.map.location.LocateMap
import com.zenvitra.map.location.OnGpsLoc
import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.Navigate
import com.zenvitra.map.map2d.PathPlanning
import com.zenvitra.map.map2d.PoiSearch
import com.zenvitra.map.map2d.ReGeography
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.DriverRouteBean
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.PoiSearchRes
import com.zenvitra.map.map2d.cdata.RegeocodeRes
import com.zenvitra.map.map2d.cdata.WayPoi
import com.zenvitra.map.map2d.inters.OnDriveRoute
import com.zenvitra.map.map2d.inters.OnNaviPresenterListener
import com.zenvitra.map.map2d.inters.OnPoiSearchLis
import com.zenvitra.map.map2d.mine.MineNai
import com.zenvitra.map.map2d.mine.MineNaiParams
import com.zenvitra.map.map2d.mine.MineRoutePlans
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MineNaiDirActivity
import com.zenvitra.map.ui.dialog.ExitNaiDialog
import com.zenvitra.map.ui.widget.HorCarTmc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NaviTest {
    /**
     * b lies 0.005° north of a, about 556 m; c lies 0.01° east of b, about 111320 × cos 41.8° ×
     * 0.01 ≈ 830 m; so at b about 556 / 1386 ≈ 0.40 of the route is done.
     */
    private val a = LatLng(41.800, 123.430)
    private val b = LatLng(41.805, 123.430)
    private val c = LatLng(41.805, 123.440)
    /**
     * HorCarTmc's private progress ratio, read by reflection.
     */
    private val mRatio = HorCarTmc::class.java.getDeclaredField("mRatio").apply { isAccessible = true }

    /**
     * Keeps events in arrival order, with distances as strings beside the marker words, and ratios
     * in a list of their own.
     */
    private class Rec : OnNaviPresenterListener {
        val ev = mutableListOf<String>()
        val ratios = mutableListOf<Float>()
        override fun onTracking(ratio: Float) { ratios += ratio }
        override fun onSmoothTracking(data: SmoothNaviData) {}
        override fun onDataUpdated(naviProgressData: NaviProgressData) {}
        override fun onTiBarUpdated(tmcSections: TmcSections) { ev += "tibar" }
        override fun onTextChanged(guidanceText: GuidanceText) {}
        override fun onDistanceChanged(distance: Int) { ev += "$distance" }
        override fun onArriveDestination() { ev += "arrive" }
        override fun onNaviEnded() { ev += "end" }
    }

    /**
     * Set by plan's failure callback and kept across calls, so it holds the last failure message.
     */
    private var failed: String? = null

    /**
     * Plans A to C through waypoint B and idles so the callback runs; gives null when planning
     * fails.
     */
    private fun plan(start: LatLng = a, end: LatLng = c): DriverRouteBean? {
        var got: DriverRouteBean? = null
        PathPlanning.drivingPathPlanning(start, "A", end, "C", listOf(WayPoi(b, "B")), object : OnDriveRoute {
            override fun onDriverRoute(driverRouteBean: DriverRouteBean) { got = driverRouteBean }
            override fun onDriverRouteFailed(msg: String) { failed = msg }
        })
        Host.idle()
        return got
    }

    private fun fix(p: LatLng, more: Location.() -> Unit = {}) {
        val lm = UserCtx.instance.mContext!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // fixes come a second apart
        // elapsedRealtimeNanos is stamped from the advanced clock, so each fix carries the time it
        // arrives; more sets extra fields such as speed.
        shadowOf(lm).simulateLocation(Location("gps").apply {
            latitude = p.lat; longitude = p.lng; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos(); more()
        })
        Host.idle()
    }

    /**
     * The map's integer point of a coordinate, the form in which route points and model positions
     * are compared.
     */
    private fun pt(p: LatLng) = Tools.latLngToPoint(com.minedata.minenavi.mapdal.LatLng(p.lat, p.lng))

    /**
     * The navigation module is initialized after the map view is ready.
     */
    private fun mapReady() = Host.mapView().second!!.also { Navigate.init() }

    @Test
    fun job8_routePlannedDrawnAndFitted() {
        val map = Host.mapView().second!!.mMineMap!!
        val zoom = map.zoomLevel
        val rb = plan()!!.routeBase!!
        // The planned route becomes the stored plan, passes through a, b and c in order, and is
        // drawn as the only Route overlay. The camera moves to its bounding box center at a new
        // zoom.
        assertSame(rb, MineRoutePlans.mRouteBase)
        assertEquals(listOf(pt(a), pt(b), pt(c)), rb.points.toList())
        val route = map.overlays.filterIsInstance<Route>().single()
        assertSame(rb, (route.options as RouteOptions).routeBase)
        assertEquals(rb.boundingBox.centerX(), map.center.x)
        assertEquals(rb.boundingBox.centerY(), map.center.y)
        assertTrue(map.zoomLevel != zoom)
        // start and end 3 m apart: error 1 reported, the drawn route stays
        assertNull(plan(end = LatLng(a.lat + 0.00003, a.lng)))
        assertEquals("起点和终点距离太近", failed)
        assertSame(route, map.overlays.filterIsInstance<Route>().single())
    }

    @Test
    fun job9_navigationFollowsFixesAndEnds() {
        val ready = mapReady()
        val len = plan()!!.routeBase!!.length
        val rec = Rec()
        // Type 1 navigates on the given map and reports to rec.
        Navigate.startNavi(ready, 1, a, "A", c, "C", emptyList(), rec)
        assertTrue(Navigate.isStartNai)
        // A listener added after start gets the same events as the one passed in.
        val added = Rec().also { Navigate.addNaviListener(it) }
        fix(a)
        fix(b)
        // At a, the traffic bar comes first, then the remaining distance, which is still the whole
        // route length.
        assertEquals(listOf("tibar", "$len"), rec.ev.take(2))
        val left = rec.ev[2].toInt()
        assertEquals(0f, rec.ratios[0])
        // The ratio is the share covered, 1 - left/len with left the distance reported at b, about
        // 0.40 by the leg lengths.
        assertEquals(1f - left.toFloat() / len, rec.ratios[1], 1e-3f)
        assertTrue(rec.ratios[1] in 0.35f..0.45f)
        fix(c)
        // At c, arrival comes before the end event.
        assertEquals(listOf("arrive", "end"), rec.ev.takeLast(2))
        assertEquals(rec.ev, added.ev)
        val again = Rec()
        Navigate.startNavi(ready, 1, a, "A", c, "C", emptyList(), again)
        fix(a)
        assertEquals(listOf("arrive", "end"), rec.ev.takeLast(2)) // the ended navigation's listener is gone
        Navigate.endNavi()
        assertFalse(Navigate.isStartNai)
        fix(b)
        // After endNavi a fix adds no ratio, so again holds only the 0 from the fix at a.
        assertEquals(listOf(0f), again.ratios)
    }

    @Test
    fun job10_simulatedNavigation() {
        val ready = mapReady()
        val bean = plan()
        MineNai.mMapCar = null // a car of an earlier map is reused as is
        val rec = Rec()
        // Simulated navigation puts one car model at a and starts the SDK's simulation.
        Navigate.startSimNavi(ready, a, bean, rec)
        val car = ready.mMineMap!!.overlays.filterIsInstance<Model>().single()
        assertSame(MineNai.mMapCar, car)
        assertEquals(pt(a), Tools.latLngToPoint(car.position))
        assertTrue(NaviSession.getInstance().isInSimulation)
        // After 400 simulated seconds the simulation has ended; the ratios it reported climb
        // steadily to nearly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(400))
        assertFalse(NaviSession.getInstance().isInSimulation)
        assertTrue(rec.ratios.size > 200)
        assertEquals(rec.ratios.sorted(), rec.ratios)
        assertTrue(rec.ratios.first() > 0f && rec.ratios.last() in 0.98f..1f)
        assertEquals(listOf("arrive", "end"), rec.ev.takeLast(2))
        MineRoutePlans.mRouteBase = null // the route passed in directly, none planned
        // Starting simulation with no stored plan still works from the given bean, and endNavi
        // stops it.
        Navigate.startSimNavi(ready, a, bean, Rec())
        Navigate.endNavi()
        assertFalse(NaviSession.getInstance().isInSimulation)
    }

    /**
     * Set by openDirect to the host's map, so tests can check that it is not the screen's map and
     * that it gets drawing back afterwards.
     */
    private lateinit var hostMap: MineMap

    /** The direct navigation screen, opened from a host that shows its own map. */
    private fun openDirect(): ActivityController<MineNaiDirActivity> {
        val (view, ready) = Host.mapView()
        hostMap = ready!!.mMineMap!!
        val host = view.context as FragmentActivity
        Navigate.init()
        MineNai.mMapCar = null
        // Type 2 with no map and no listener opens MineNaiDirActivity, with the route in the
        // mineNaiParams extra, instead of navigating in place.
        Navigate.startNavi(null, 2, a, "A", c, "C", listOf(WayPoi(b, "B")), null)
        val intent: Intent = shadowOf(host.application).nextStartedActivity
        assertEquals(MineNaiDirActivity::class.java.name, intent.component!!.className)
        assertEquals(MineNaiParams(a, "A", c, "C", listOf(WayPoi(b, "B"))),
            intent.getParcelableExtra<MineNaiParams>("mineNaiParams"))
        // setup runs the screen's onCreate; idling lets its map get ready, plan and start
        // navigation.
        val ctl = Robolectric.buildActivity(MineNaiDirActivity::class.java, intent).setup()
        Host.idle()
        return ctl
    }

    @Test
    fun job11_directNavigationPanelAndArrival() {
        val ctl = openDirect()
        val act = ctl.get()
        val screenMap = MapReadyView.instance.mMineMap!!
        // While the screen lives, the shared MapReadyView holds the screen's own map, with one car
        // model on it.
        assertNotSame(hostMap, screenMap)
        assertEquals(1, screenMap.overlays.filterIsInstance<Model>().size)
        val len = MineRoutePlans.mRouteBase!!.length
        val panel = MyNaviViewBinding.bind(act.findViewById<View>(R.id.layout_navi)!!)
        fix(a)
        // At the start the traffic bar has one segment and the panel shows the whole length.
        assertEquals(1, panel.horCarTmc.mTmcBarSegments.size)
        assertEquals("${len}米", panel.tvTurnDistance.text.toString())
        fix(b)
        // At b the bar's ratio is near 0.40 and the shown distance has dropped.
        assertEquals(0.4f, mRatio.getFloat(panel.horCarTmc), 0.05f)
        assertTrue(panel.tvTurnDistance.text.toString().removeSuffix("米").toInt() < len)
        fix(c)
        // Arrival at c ends navigation and finishes the screen.
        assertTrue(act.isFinishing)
        assertFalse(Navigate.isStartNai)
        ctl.destroy()
        // After destroy, planning draws on the host's map again, so the restore in onDestroy took
        // effect.
        plan()
        assertEquals(1, hostMap.overlays.filterIsInstance<Route>().size)
    }

    @Test
    fun job11_backAsksAndConfirmEndsNavigation() {
        val act = openDirect().get()
        fix(a)
        // Back shows ExitNaiDialog and leaves the screen open until the positive button is
        // pressed.
        @Suppress("DEPRECATION") act.onBackPressed()
        Host.idle()
        val dialog = act.supportFragmentManager.findFragmentByTag("exitNai") as ExitNaiDialog
        assertFalse(act.isFinishing)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle()
        assertFalse(Navigate.isStartNai)
        assertTrue(act.isFinishing)
        // A listener added after confirming gets no ratio, so navigation has stopped.
        val rec = Rec().also { Navigate.addNaviListener(it) }
        fix(b)
        assertTrue(rec.ratios.isEmpty())
    }

    @Test
    fun job12_poiSearch() {
        Host.init(Host.activity().get(), MAP_TYPE.MINE)
        var got: List<PoiSearchRes>? = null
        val lis = object : OnPoiSearchLis {
            override fun onPoiLis(poiList: MutableList<PoiSearchRes>) { got = poiList }
        }
        var bound: List<PoiSearchRes>? = null
        PoiSearch.startPoiSearch("沈阳", 41.80196, 123.43326, "210103", lis)
        PoiSearch.startPoiSearchBound("沈阳", 41.80196, 123.43326, 1000, object : OnPoiSearchLis {
            override fun onPoiLis(poiList: MutableList<PoiSearchRes>) { bound = poiList }
        }) // before the first answer: each gets its own
        Host.idle()
        assertEquals(listOf("沈阳市人民政府"), bound!!.map { it.title })
        // The keyword search gives six results, each with 沈阳 in its title and sorted by distance;
        // the first carries title, address, city and area code.
        assertEquals(6, got!!.size)
        assertTrue(got!!.all { "沈阳" in it.title })
        assertEquals(got!!.map { it.distance }.sorted(), got!!.map { it.distance })
        got!![0].run {
            assertEquals(listOf("沈阳市人民政府", "沈河区市府大路260号", "沈阳市", "210103"), listOf(title, snippet, cityName, adCode))
            assertEquals(41.8059, lat, 1e-6)
            assertEquals(123.4312, lng, 1e-6)
        }
        // An empty keyword is answered with an empty list rather than no call.
        PoiSearch.startPoiSearch("", 41.80196, 123.43326, "210103", lis)
        Host.idle()
        assertEquals(emptyList<PoiSearchRes>(), got)
    }

    @Test
    fun job13_reverseGeocoding() {
        Host.init(Host.activity().get(), MAP_TYPE.MINE)
        val got = mutableListOf<RegeocodeRes?>()
        val cb = object : ReGeography.OnMsRegeo {
            override fun onRegeo(regeocodeRes: RegeocodeRes?) { got += regeocodeRes }
        }
        val none = mutableListOf<RegeocodeRes?>()
        ReGeography.geoCoder(41.8057, 123.4313, cb)
        // A zero latitude or longitude gets no callback at all, so got holds only the first
        // answer, while the point at 10, 10 is answered with null.
        ReGeography.geoCoder(0.0, 123.43, cb)
        ReGeography.geoCoder(41.8, 0.0, cb)
        ReGeography.geoCoder(10.0, 10.0, object : ReGeography.OnMsRegeo {
            override fun onRegeo(regeocodeRes: RegeocodeRes?) { none += regeocodeRes }
        }) // before the first answer: each gets its own
        Host.idle()
        assertEquals(listOf("辽宁省", "沈阳市", "沈河区", "北站街道"), got.single()!!.run { listOf(province, city, district, town) })
        assertEquals(listOf(null), none)
    }

    @Test
    fun job14_locationFixesUntilStopped() {
        Host.init(Host.activity().get(), MAP_TYPE.MINE) // starts location without a callback
        val got = mutableListOf<List<Number>>()
        val cb = object : OnGpsLoc {
            override fun onGpsLoc(mSLocBean: LocCbM) {
                // LocCbM is one shared instance that each fix overwrites, so the values are copied
                // into a list at once.
                mSLocBean.run { got += listOf(lat, lng, speed, bearing, accuracy, altitude) }
            }
        }
        LocateMap.initLoc()
        LocateMap.startLoc(cb)
        fix(a) { speed = 3f; bearing = 90f; accuracy = 5f; altitude = 50.0 }
        fix(b)
        // A fix without speed, bearing, accuracy or altitude reports 0 for each.
        assertEquals(listOf(listOf(a.lat, a.lng, 3f, 90f, 5f, 50.0), listOf(b.lat, b.lng, 0f, 0f, 0f, 0.0)), got)
        // stopLoc pauses callbacks and startLoc with the same callback resumes them; after
        // cleansLoc a fix no longer reaches the callback.
        LocateMap.stopLoc()
        fix(c)
        assertEquals(2, got.size)
        LocateMap.startLoc(cb) // started again, as on resume
        fix(c)
        assertEquals(3, got.size)
        LocateMap.cleansLoc()
        fix(a)
        assertEquals(3, got.size)
    }

    @Test
    fun job22_myLocationCarModel() {
        val (view, ready) = Host.mapView()
        val map = ready!!.mMineMap!!
        fun car() = map.overlays.filterIsInstance<Model>().singleOrNull()
        MShowMainCarModel.addMyLocCarModel(ready, view.context, c.lat, c.lng, 0f)
        MShowMainCarModel.addMyLocCarModel(ready, view.context, a.lat, a.lng, 30f) // right after: one car, the last
        // The car loads asynchronously, so the test polls until a model sits at a.
        val first = Host.await { car()?.takeIf { Tools.latLngToPoint(it.position) == pt(a) } }
        val obj = File(view.context.filesDir, "models/car_model/gszh_xyz.obj")
        // The model loads its mesh from a file in filesDir, which must exist and not be empty.
        assertEquals(obj.absolutePath, (first.options as ModelOptions).objFile)
        assertTrue(obj.length() > 0)
        // Both headings in this test fit heading = -(bearing + 180): bearing 30 gives -210 and
        // bearing 90 gives -270.
        assertEquals(-210f, first.heading)
        MShowMainCarModel.addMyLocCarModel(ready, view.context, b.lat, b.lng, 0f)
        // A new add replaces the car with a new model rather than moving the old one.
        val second = Host.await { car()?.takeIf { it !== first } }
        assertEquals(pt(b), Tools.latLngToPoint(second.position))
        MShowMainCarModel.upMyLocCarModel(c.lat, c.lng, 90f)
        assertEquals(pt(c), Tools.latLngToPoint(second.position))
        assertEquals(-270f, second.heading)
        // A smooth move from c to a over 500 ms; after a simulated second the car sits exactly at
        // a, because the last step lands on the target.
        MShowMainCarModel.upMyLocCarModelSmooth(c, a, 500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(pt(a), Tools.latLngToPoint(second.position))
    }

    /**
     * Native graphics mode, so the pixels of the drawn bitmap can be read.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job23_navigationWidgets() {
        val act = Host.activity().get()
        val v = MyNaviViewBinding.inflate(act.layoutInflater)
        act.setContentView(v.root)
        val spec = { n: Int -> View.MeasureSpec.makeMeasureSpec(n, View.MeasureSpec.EXACTLY) }
        v.root.measure(spec(480), spec(800))
        v.root.layout(0, 0, 480, 800)
        val tmc = v.horCarTmc
        // Sections end at 30 and 100 with states 1 and 2; on the 480-pixel bar the first segment
        // ends at 30/100 × 480 = 144.
        tmc.setTmcSections(TmcSections(intArrayOf(30, 100), intArrayOf(1, 2), 2))
        assertEquals(listOf(1, 2), tmc.mTmcBarSegments.map { it.colorStates })
        assertEquals(listOf(0f to 144f, 144f to 480f), tmc.mTmcBarSegments.map { it.rect.left to it.rect.right })
        // A bar that was never laid out has no width, so it builds no segments.
        val unlaid = HorCarTmc(act).apply { setTmcSections(TmcSections(intArrayOf(100), intArrayOf(0), 1)) }
        assertTrue(unlaid.mTmcBarSegments.isEmpty())
        tmc.updateRatio(0.5f)
        // A change of 0.0004 is below what updateRatio acts on, so the ratio stays 0.5.
        tmc.updateRatio(0.5004f)
        assertEquals(0.5f, mRatio.getFloat(tmc))
        val drawn = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888).also { v.root.draw(Canvas(it)) }
        val y = tmc.top + tmc.height / 2
        // State 1 draws green and state 2 yellow, checked near each end of the bar's middle row.
        assertEquals(listOf(Color.GREEN, Color.YELLOW), listOf(drawn.getPixel(5, y), drawn.getPixel(470, y)))

        val lanes = v.naviLandBand
        val heard = mutableListOf<Int>()
        lanes.addListener { code, _ -> heard += code }
        // Three lane icons give five children, with the images at positions 0, 2 and 4.
        lanes.onLaneDetectorEvent(1, arrayOf(LaneIconId(1, 0), LaneIconId(2, 1), LaneIconId(3, 1)))
        assertEquals(5, lanes.childCount)
        assertTrue((0..4 step 2).all { (lanes.getChildAt(it) as ImageView).drawable != null })
        // An array with an unknown id leaves one child, an empty array keeps what was there, and
        // the listener hears code 1 on each event.
        lanes.onLaneDetectorEvent(1, arrayOf(LaneIconId(9, 9), LaneIconId(1, 1)))
        assertEquals(1, lanes.childCount)
        lanes.onLaneDetectorEvent(1, arrayOf<LaneIconId>())
        assertEquals(1, lanes.childCount)
        assertEquals(listOf(1, 1, 1), heard)

        val turn = v.turnIconView
        fun shown() = shadowOf(turn.drawable).createdFromResId
        // Turn directions 4, 6, 12 and 10 map to their own icons; 1 and 8 share turn_left_back.
        listOf(4 to R.drawable.turn_left, 6 to R.drawable.turn_left_font, 12 to R.drawable.turn_right,
            10 to R.drawable.turn_right_font, 1 to R.drawable.turn_left_back, 8 to R.drawable.turn_left_back)
            .forEach { (dir, res) -> turn.setTurnIconModel(TurnIconModel(dir)); assertEquals(res, shown()) }
        // Icon ids map to fixed drawables, and 99 gets the same drawable as 40.
        listOf(2 to R.drawable.turn_diaotou, 55 to R.drawable.turn_rota, 53 to R.drawable.turn_zhixing,
            37 to R.drawable.turn_37, 38 to R.drawable.turn_38, 39 to R.drawable.turn_left_ver,
            40 to R.drawable.turn_right_ver, 99 to R.drawable.turn_right_ver)
            .forEach { (id, res) -> turn.setTurnIconId(id); assertEquals(res, shown()) }
    }
}
