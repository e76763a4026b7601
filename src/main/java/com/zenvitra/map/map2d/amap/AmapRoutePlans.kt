/*
 * Requests a driving route from the AMap navigation SDK and draws the first calculated path on a
 * map view. drivingPathPlanning saves the caller's callback and view, registers the shared
 * listener, converts start, end and waypoints to NaviLatLng and starts calculation. The result
 * arrives later in the listener, which draws it, stores it on the shared DriverRouteBean and
 * notifies the callback. At most one route overlay is kept; it is replaced on each success and
 * cleared by deleteRoute.
 */
package com.zenvitra.map.map2d.amap

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.DriverRouteBean
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.WayPoi
import com.zenvitra.map.map2d.inters.MyAMapNaviListener
import com.zenvitra.map.map2d.inters.OnDriveRoute
import com.zenvitra.map.ui.MapReadyView

class AmapRoutePlans {
    /**
     * The process-wide bean, so every success callback receives the same object, whose routeBase
     * is left untouched here.
     */
    private var driverRouteBean = DriverRouteBean.instance
    private var onDriveRoute: OnDriveRoute? = null
    private var mAMapNavi: AMapNavi? = null
    private var routeOverlay: RouteOverLay? = null
    private var mapReadView: MapReadyView? = null
    /**
     * Shared by every planning call; each call removes it from the navigator before adding it, so
     * it is registered once.
     */
    private var aMapNaviListener = object : MyAMapNaviListener() {
        override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
            println("----------高德 onCalculateRouteSuccess")
            drawPlanPath(aMapCalcRouteResult)
            driverRouteBean.aMapCalcRouteResult = aMapCalcRouteResult
            onDriveRoute?.onDriverRoute(driverRouteBean)
        }

        // The previous overlay stays; the caller is told of the failure.
        override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
            println("----------高德 onCalculateRouteFailure")
            onDriveRoute?.onDriverRouteFailed(result?.errorDescription ?: "")
        }
    }

    companion object {
        /**
         * One planner per process, created on first access.
         */
        val instance: AmapRoutePlans by lazy { AmapRoutePlans() }
    }


    /**
     * 驾车路线规划
     */
    fun drivingPathPlanning(
        starPoint: LatLng,
        startName: String = "当前位置",
        endPoint: LatLng,
        endName: String = "",
        ways: MutableList<WayPoi>,
        mapReadView: MapReadyView?,
        onDriveRoute: OnDriveRoute?
    ) {
        // The listener reads these fields when the result arrives, so a newer call redirects an
        // older pending result to the newer callback and view.
        this.onDriveRoute = onDriveRoute
        this.mapReadView = mapReadView
        val mContext = UserCtx.instance.mContext
        mAMapNavi = AMapNavi.getInstance(mContext)
        // Removing before adding keeps a single registration, so repeated planning does not
        // deliver each result twice.
        mAMapNavi!!.removeAMapNaviListener(aMapNaviListener)
        mAMapNavi!!.addAMapNaviListener(aMapNaviListener)
        val poiList: MutableList<Poi> = ArrayList()
        if (ways.size > 0) {
            for (wpoi in ways) {
                poiList.add(Poi(wpoi.passName, com.amap.api.maps.model.LatLng(wpoi.passPoint.lat, wpoi.passPoint.lng), ""))
            }
        }

        val startLatlng = NaviLatLng(starPoint.lat, starPoint.lng)
        val startList = listOf<NaviLatLng>(startLatlng)

        val endLatlng = NaviLatLng(endPoint.lat, endPoint.lng)
        val endList = listOf<NaviLatLng>(endLatlng)

        val wayPoints = ArrayList<NaviLatLng>()
        if (ways.size > 0) {
            for (wpoi in ways) {
                wayPoints.add(NaviLatLng(wpoi.passPoint.lat, wpoi.passPoint.lng))
            }
        }
        // Converts the flags into the SDK's route-strategy code; 0 is used only when the navigator
        // is null.
        val dStrategy = mAMapNavi?.strategyConvert(true, false, false, false, false) ?: 0
        mAMapNavi?.calculateDriveRoute(startList, endList, wayPoints, dStrategy)
    }




    /**
     * Draws the calculated route in place of any earlier overlay; a null result leaves the map
     * unchanged.
     */
    private fun drawPlanPath(aMapCalcRouteResult: AMapCalcRouteResult?) {
        if (aMapCalcRouteResult == null) {
            return
        }
        val mContext = UserCtx.instance.mContext
        if (routeOverlay != null) {
            routeOverlay?.removeFromMap()
            routeOverlay = null
        }
        val routeIds = aMapCalcRouteResult.routeid
        // Only the first route id is drawn, even when several routes were calculated.
        val path = mAMapNavi!!.naviPaths[routeIds[0]]
        if (path != null) {
            if (mapReadView != null) {
                // Sets the camera tilt to 0 before the overlay is added.
                mapReadView?.aMap?.moveCamera(CameraUpdateFactory.changeTilt(0f))
            }

            routeOverlay = RouteOverLay(mapReadView?.aMap, path, mContext)
            // Draws the route without traffic colouring.
            routeOverlay?.setTrafficLine(false)
            routeOverlay?.addToMap()
        }
    }


    /**
     * 删除路线
     */
    fun deleteRoute() {

        // Does nothing when no route is drawn; the navigator listener stays registered.
        if (routeOverlay != null) {
            routeOverlay?.removeFromMap()
            routeOverlay = null
        }

    }
}
