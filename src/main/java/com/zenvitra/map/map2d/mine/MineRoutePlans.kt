/*
 * Plans a driving route through the MineData NaviSession and draws it on a MapReadyView.
 * drivingPathPlanning stores the caller's map view and OnDriveRoute in shared fields, registers
 * planListener and starts the calculation with the start, waypoints and end converted to map
 * points. When the session reports back, planListener either takes the first route, draws it,
 * stores it in the shared DriverRouteBean and notifies the callback, or turns the error code into
 * a message. Only one route overlay is held at a time: drawing a new route or calling deleteRoute
 * removes the previous one.
 */
package com.zenvitra.map.map2d.mine

import android.graphics.Point
import android.graphics.Rect

import com.zenvitra.map.map2d.cdata.DriverRouteBean
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.WayPoi
import com.zenvitra.map.map2d.inters.MyMineNaviListener
import com.zenvitra.map.map2d.inters.OnDriveRoute
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.utils.DisplayUtil
import com.minedata.minenavi.map.Route
import com.minedata.minenavi.map.RouteOptions
import com.minedata.minenavi.mapdal.PoiFavorite
import com.minedata.minenavi.navi.NaviSession
import com.minedata.minenavi.navi.RouteBase
import com.minedata.minenavi.navi.RouteCollection
import com.minedata.minenavi.navi.RoutePlan
import com.minedata.minenavi.navi.RouterErrorInfo
import com.minedata.minenavi.util.Tools

object MineRoutePlans {
    /**
     * Session fetched from NaviSession.getInstance on each planning call.
     */
    private var mNaviSession: NaviSession? = null

    private val driverRouteBean = DriverRouteBean.instance

    /**
     * Callback of the latest planning call; planListener reads it when a result arrives, so
     * results reach whichever caller planned last.
     */
    private var onDriveRoute: OnDriveRoute? = null

    /**
     * Overlay now on the map, kept so that it can be removed before the next one is added.
     */
    private var mRoute: Route? = null

    /**
     * First route of the latest successful calculation, also copied into driverRouteBean.
     */
    var mRouteBase: RouteBase? = null

    /**
     * Map view whose mMineMap receives the route overlays; when it is null, drawing, removal and
     * camera fitting are all skipped.
     */
    private var mapReadView: MapReadyView? = null


    private val planListener = object : MyMineNaviListener() {
        // Codes 1 to 13 map to fixed Chinese messages; any other code falls into the empty else
        // branch, so the message is an empty string.
        private fun getRouteMsg(data: RouterErrorInfo): String {
            var msg = ""
            when (data.errCode) {
                1 ->
                    msg += "起点和终点距离太近"
                2 ->
                    msg += "设置起点失败"

                3 ->
                    msg += "设置终点失败"

                4 ->
                    msg += "路线计算失败"

                5 ->
                    msg += "缺少途径省份数据"

                6 ->
                    msg += "没有足够的内存可以使用"

                7 ->
                    msg += "网络连接错误"

                8 ->
                    msg += "起点所在位置没有数据"

                9 ->
                    msg += "重点所在位置没有数据"

                10 ->
                    msg += "途经点所在位置没有数据"

                11 ->
                    msg += "起点所在位置数据授权错误"

                12 ->
                    msg += "终点所在位置数据授权错误"

                13 ->
                    msg += "途经点所在位置数据授权错误"
                else -> {

                }
            }
            return msg
        }

        override fun onCalculateRouteSuccess(data: RouteCollection) {
            // Only the first returned route is used, and it is drawn before the callback so it is
            // already on screen when the caller is told.
            mRouteBase = data.routes[0]
            drawPlanPath(mRouteBase)
            driverRouteBean.routeBase = mRouteBase
            // The same shared DriverRouteBean instance is passed on every success, with only its
            // routeBase replaced.
            onDriveRoute?.onDriverRoute(driverRouteBean) // 路径计算监听
        }

        override fun onCalculateRouteFailed(errorInfo: RouterErrorInfo) {
            //路线计算失败回调
            onDriveRoute?.onDriverRouteFailed(getRouteMsg(errorInfo))
        }
    }
    /**
     * Start point of the last planning call in the map's integer point coordinates, public so
     * other code can read it.
     */
    var mStartPoint: Point = Point()

    /**
     * 驾车路线规划：起点 终点 途经点经纬度
     *
     * @param starPoint
     * @param startName
     * @param endPoint
     * @param endName
     * @param ways
     * @param mapReadView
     * @param onDriveRoute
     */
    fun drivingPathPlanning(
        starPoint: LatLng,
        startName: String = "当前位置",
        endPoint: LatLng,
        endName: String = "",
        ways: List<WayPoi>,
        mapReadView: MapReadyView?,
        onDriveRoute: OnDriveRoute?
    ) {
        // These are stored before the calculation starts, because planListener's callbacks read
        // them.
        this.onDriveRoute = onDriveRoute
        this.mapReadView = mapReadView
        mNaviSession = NaviSession.getInstance()

        mNaviSession?.enableSound(true)

        mNaviSession?.setDataPreference(3)
        mNaviSession?.addMineNaviListener(planListener)
        // Coordinates go from this app's LatLng to MineData's LatLng and then through
        // Tools.latLngToPoint to a Point, which is what PoiFavorite takes.
        mStartPoint = Tools.latLngToPoint(com.minedata.minenavi.mapdal.LatLng(starPoint.lat, starPoint.lng))
        val mEndPoint: Point =
            Tools.latLngToPoint(com.minedata.minenavi.mapdal.LatLng(endPoint.lat, endPoint.lng))
        val mWayPoints: ArrayList<PoiFavorite> = ArrayList()
        if (ways.size > 0) {
            for (wpoi in ways) {
                val mPassPoint: Point = Tools.latLngToPoint(
                    com.minedata.minenavi.mapdal.LatLng(
                        wpoi.passPoint.lat,
                        wpoi.passPoint.lng
                    )
                )
                // Waypoints keep the order of ways; an empty list leaves mWayPoints empty.
                mWayPoints.add(PoiFavorite(mPassPoint, wpoi.passName))
            }
        }
        //需要通过RoutePlan指定规划选项。包括出行方式和路线选择两个方面。
        val plan = RoutePlan()
        plan.setRoutePreference(0)
        plan.setTransportationType(0)
        //调用calculateDriveRoute方法发起导航路线查询。

        mNaviSession?.calculateDriveRoute(
            PoiFavorite(mStartPoint, startName), mWayPoints,
            PoiFavorite(mEndPoint, endName), plan,
            2
        )
    }


    /**
     * *画导航路线
     * @param [routeBase]
     *
     */
    fun drawPlanPath(routeBase: RouteBase?) {
        // With a null route, nothing is removed or drawn and the old overlay stays.
        if (routeBase == null) {
            return
        }
        // Removing the previous overlay first keeps at most one route on the map.
        if (mRoute != null) {
            mapReadView?.mMineMap?.removeOverlay(mRoute)
            mRoute = null
        }
        // 使用DEFAULT渲染风格创建路线
        val options: RouteOptions =
            RouteOptions().routeBase(routeBase).colorType(1)
                .styleClass("DEFAULT")
        mRoute = mapReadView?.mMineMap?.addRoute(options)
        // Passing false keeps the overlay's style class as plain DEFAULT.
        setRouteOverlayStyle(mRoute, false)
        // After drawing, the map fits the route's bounding box into the padded screen area.
        navEndFitWorldAreaToRect(mapReadView, routeBase)
    }

    /**
     * *切换净街模式的样式
     * @param [route, isSmallMapRoute]
     *
     */
    private fun setRouteOverlayStyle(route: Route?, isSmallMapRoute: Boolean = false) {
        // With isSmallMapRoute true the class becomes "DEFAULT,small-map"; otherwise it stays
        // "DEFAULT".
        var routeStyle = "DEFAULT"
        // 使用或者不使用净街模式样式，业务场景可根据实际情况进行区分
        if (isSmallMapRoute) {
            routeStyle += ",small-map"
        }
        route?.selectStyleClass(routeStyle)
    }

    /**
     * 将路线范围适配到屏幕内留边距的区域
     * @param [mapReadView 地图view, mRouteBase 路线]
     *
     */
    private fun navEndFitWorldAreaToRect(
        mapReadView: MapReadyView?,
        mRouteBase: RouteBase?
    ) {
        if (mRouteBase == null) {
            return
        }
        // The target area leaves 200 px at the left, right and bottom and 350 px at the top; on a
        // 1080 x 2340 screen it is (200, 350, 880, 2140).
        val mRect = Rect(
            200,
            350,
            DisplayUtil.getScreenWidthPx() - 200,
            DisplayUtil.getScreenHeightPx() - 200
        )
        val bBox: Rect = mRouteBase.boundingBox
        //设置WorldArea
        mapReadView?.mMineMap?.fitWorldAreaToRect(bBox, mRect)
    }

    /**
     * 移除地图上的路线
     */
    fun deleteRoute() {
        if (mRoute != null) {
            // If mapReadView is null, the overlay is not removed, yet mRoute is still cleared.
            mapReadView?.mMineMap?.removeOverlay(mRoute)
            mRoute = null
        }
    }
}
