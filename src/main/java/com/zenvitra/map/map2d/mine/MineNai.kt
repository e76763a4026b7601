/*
 * Wraps a single navigation session for the app. init must run first: it obtains the session,
 * turns on auto-reroute and sound, and registers myMineNaviListener, which fans session callbacks
 * out to every registered presenter listener and redraws the route on reroute. Each start method
 * adds the caller's listener, keeps the caller's map, and hands a route to the session, so
 * progress then flows back through that listener. Listeners are dropped when navigation ends or is
 * stopped. A 3D car model is added to the kept map once and stays until deleteNavingCar releases
 * it.
 */
package com.zenvitra.map.map2d.mine

import android.content.Intent
import android.graphics.Point
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.WayPoi
import com.zenvitra.map.map2d.inters.MyMineNaviListener
import com.zenvitra.map.map2d.inters.OnNaviPresenterListener
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MineNaiDirActivity
import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.map.Model
import com.minedata.minenavi.map.ModelOptions
import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.NaviSession
import com.minedata.minenavi.navi.NaviSessionData
import com.minedata.minenavi.navi.NaviSessionParams
import com.minedata.minenavi.navi.RouteBase
import com.minedata.minenavi.navi.RouteExplorer
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections
import com.minedata.minenavi.tts.NaviSpeaker
import com.minedata.minenavi.util.Tools
import java.util.concurrent.CopyOnWriteArrayList

object MineNai {


    /**
     * Null until init, so calls made through ?. before init do nothing.
     */
    private var mNaviSession: NaviSession? = null

    /**
     * Created by drawNavingCar and set back to null by deleteNavingCar.
     */
    var mMapCar: Model? = null

    /**
     * Taken from the last MapReadyView passed to a start method; the car model can only be drawn
     * once this is set.
     */
    private var mMineMap: MineMap? = null

    /**
     * Listeners of the current navigation, removed when it ends or is stopped; a null entry is kept
     * and skipped during dispatch. A copy-on-write list, as a listener may stop the navigation
     * while it is being notified.
     */
    private val mOnNaviListeners: MutableList<OnNaviPresenterListener?> = CopyOnWriteArrayList()

    private val myMineNaviListener = object : MyMineNaviListener() {
        override fun onRerouteStarted() {
            super.onRerouteStarted()
            // Clears the drawn routes as soon as rerouting starts, so onRerouteComplete draws only
            // the new route.
            RouteExplorer.getInstance().removeRoutes();
        }

        override fun onRerouteComplete(data: RouteBase?) {
            super.onRerouteComplete(data)
            // Storing the new route means a later startNavi takes the rerouted path.
            MineRoutePlans.mRouteBase = data
            MineRoutePlans.drawPlanPath(MineRoutePlans.mRouteBase)
        }

        override fun onTracking(data: NaviSessionData) {
            mOnNaviListeners.forEach {
                // Gives the fraction of the route covered; converting to Float first keeps the
                // fraction, e.g. 2500 of 10000 gives 0.25 rather than 0.
                it?.onTracking(data.travelledDistance.toFloat() / data.routeLength)
            }
        }

        override fun onSmoothTracking(data: SmoothNaviData) {
            mOnNaviListeners.forEach {
                it?.onSmoothTracking(data)
            }
        }

        override fun onDataUpdated(naviProgressData: NaviProgressData) {
            mOnNaviListeners.forEach {
                it?.onDataUpdated(naviProgressData)
            }
        }

        override fun onTiBarUpdated(tmcSections: TmcSections) {
            mOnNaviListeners.forEach {
                it?.onTiBarUpdated(tmcSections)
            }
        }

        override fun onTextChanged(guidanceText: GuidanceText) {
            mOnNaviListeners.forEach {
                it?.onTextChanged(guidanceText)
            }

        }

        override fun onDistanceChanged(distance: Int) {
            mOnNaviListeners.forEach {
                it?.onDistanceChanged(distance)
            }
        }

        override fun onArriveDestination() {
            mOnNaviListeners.forEach {
                it?.onArriveDestination()
            }

        }

        override fun onNaviEnded() {
            mOnNaviListeners.forEach {
                it?.onNaviEnded()
            }
            // Cleared after the loop, so every listener still hears the end and the next
            // navigation starts with none.
            mOnNaviListeners.clear()
        }
    }

    fun addNaviListener(listener: OnNaviPresenterListener?) {
        // Adds without a duplicate check, so a listener added twice receives each event twice.
        mOnNaviListeners.add(listener)
    }

    fun init() {
        mNaviSession = NaviSession.getInstance()
        mNaviSession?.enableSound(true)
        val params = NaviSessionParams().apply {
            autoReroute = true
            autoRemoveRoute = true
        }
        // Uses the shared application context from UserCtx.
        mNaviSession!!.init(UserCtx.instance.mContext, params)
        mNaviSession?.setDataPreference(3)
        mNaviSession?.addMineNaviListener(myMineNaviListener)
    }

    fun startNavi(mapReadView: MapReadyView?, onNaviPresenterListener: OnNaviPresenterListener?) {
        // With no planned route it returns before the listener is added or the map is kept.
        val routeBase = MineRoutePlans.mRouteBase ?: return
        addNaviListener(onNaviPresenterListener)
        mMineMap = mapReadView?.mMineMap
        mNaviSession?.takeRoute(routeBase)
    }


    fun startSimNavi(mapReadView: MapReadyView?, starPoint: LatLng, routeBase: RouteBase?, onNaviPresenterListener: OnNaviPresenterListener?) {
        routeBase ?: return
        addNaviListener(onNaviPresenterListener)
        mMineMap = mapReadView?.mMineMap
        // Converts the app's LatLng into the SDK's LatLng, then into a map Point for the car
        // model.
        val point = Tools.latLngToPoint(com.minedata.minenavi.mapdal.LatLng(starPoint.lat, starPoint.lng))!!
        drawNavingCar(point)
        // Stops speech, then takes the route quietly, before the simulation starts.
        NaviSpeaker.stop()
        mNaviSession?.takeRouteQuietly(routeBase)
        mNaviSession?.setEmulatorNaviSpeed(5.0F)
        mNaviSession?.startSimulation()
    }


    /**
     * Starts nothing itself: it packs the arguments into MineNaiParams and opens
     * MineNaiDirActivity with them under the "mineNaiParams" extra.
     */
    fun startNaviDirect(starPoint: LatLng, startName: String = "当前位置", endPoint: LatLng, endName: String = "", ways: List<WayPoi>) {
        val params = MineNaiParams(starPoint, startName, endPoint, endName, ways)
        val context = UserCtx.instance.mContext
        val intent = Intent(context, MineNaiDirActivity::class.java)
        intent.putExtra("mineNaiParams", params)
        context?.startActivity(intent)
    }

    fun stopNavi() {
        // Also ends a simulation on a route passed in directly, with no planned route stored.
        if (mNaviSession?.isInSimulation == true) {
            mNaviSession?.endSimulation()
        }
        mNaviSession?.removeRoute()
        mOnNaviListeners.clear()
    }


    /**
     * Like startNavi, but with a route given by the caller and the car drawn; no listener is
     * added.
     */
    fun startNaviFormRouteBase(routeBase: RouteBase?, mStartPoint: LatLng, mapReadView: MapReadyView?) {
        routeBase ?: return
        mMineMap = mapReadView?.mMineMap
        val starPoint = Tools.latLngToPoint(com.minedata.minenavi.mapdal.LatLng(mStartPoint.lat, mStartPoint.lng))!!
        drawNavingCar(starPoint)
        mNaviSession?.takeRoute(routeBase)
    }


    /**
     * Creates the model only once, so a later call with another point does not move an existing
     * car.
     */
    fun drawNavingCar(point: Point) {
        mMineMap ?: return
        //如果模型小车没有初始化，则初始化
        if (null == mMapCar) {
            mMapCar = mMineMap?.addModel(
                ModelOptions()
                    .objFile("res/3d_car.obj") // 模型文件路径,assets文件夹下的相对路径
                    .position(Tools.pointToLatLng(point)) // 模型位置，世界坐标
                    .layer(4) // 模型显示图层
                    .heading(0.0f) // 模型初始方向，正北方向
                    .keepScaleSize(8.0f)
                    .scaleFactor(0.15f)
                    .visible(true)
            )
        }
    }

    fun deleteNavingCar() {
        mMineMap ?: return
        mMapCar ?: return
        // Removes the model from the map, releases it, then nulls it so the next drawNavingCar
        // creates a new one.
        mMineMap?.removeOverlay(mMapCar)
        mMapCar!!.release()
        mMapCar = null
    }

}
