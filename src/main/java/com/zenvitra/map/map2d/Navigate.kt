/*
 * Starts and stops planned, direct and simulated navigation by dispatching on MapSdkInit.mapType
 * to MineNai or AmapNai, and records in isStartNai whether navigation was started. The flag is set
 * before dispatch, so it turns true even when the selected branch does nothing, as with AMAP for
 * simulation. init, endNavi's stop call and addNaviListener only have an effect for MINE.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapNai
import com.zenvitra.map.map2d.cdata.DriverRouteBean
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.WayPoi
import com.zenvitra.map.map2d.inters.OnNaviPresenterListener
import com.zenvitra.map.map2d.mine.MineNai
import com.zenvitra.map.ui.MapReadyView

/**
 * 导航（测试路线和真实导航）
 */
object Navigate {
    //记录是否开启了导航
    var isStartNai = false

    fun init() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> { MineNai.init() }
            MAP_TYPE.AMAP -> {}
        }
    }

    /**
     * 真实的路线导航
     * @param mapReadView MapReadyView?
     * @param nType Int 1 规划路线导航，2直接开始导航
     * @param starPoint LatLng
     * @param startName String
     * @param endPoint LatLng
     * @param endName String
     * @param ways List<WayPoi>
     * @param onNaviPresenterListener OnNaviPresenterListener?
     */
    fun startNavi(
        mapReadView: MapReadyView?,
        nType: Int,
        starPoint: LatLng,
        startName: String,
        endPoint: LatLng,
        endName: String,
        ways: List<WayPoi>,
        onNaviPresenterListener: OnNaviPresenterListener?,
    ) {
        isStartNai = true
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // nType 1 gives MINE only the view and listener, while nType 2 passes the points
                // and ways; any other value starts nothing, though isStartNai is already true.
                when (nType) {
                    1 -> MineNai.startNavi(mapReadView, onNaviPresenterListener)
                    2 -> MineNai.startNaviDirect(
                        starPoint, startName, endPoint, endName, ways
                    )
                }
            }

            MAP_TYPE.AMAP -> {
                when (nType) {
                    // AMAP receives the points and ways in both modes; the view and listener are
                    // not passed to it.
                    1 -> AmapNai.startPlanNavi(starPoint, startName, endPoint, endName, ways)
                    2 -> AmapNai.startNavi(starPoint, startName, endPoint, endName, ways)
                }
            }
        }
    }

    /**
     * 结束导航
     */
    fun endNavi() {
        // Cleared for both map types, though only MINE has a stop call.
        isStartNai = false
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineNai.stopNavi()
            MAP_TYPE.AMAP -> {}
        }
    }

    /**
     * 模拟导航
     * @param starPoint LatLng
     */
    fun startSimNavi(
        mapReadView: MapReadyView?,
        starPoint: LatLng,
        driverRouteBean: DriverRouteBean?,
        onNaviPresenterListener: OnNaviPresenterListener?
    ) {
        isStartNai = true
        when (MapSdkInit.mapType) {
            // Only the routeBase of the bean is passed; a null bean passes null.
            MAP_TYPE.MINE -> MineNai.startSimNavi(
                mapReadView, starPoint, driverRouteBean?.routeBase, onNaviPresenterListener
            )

            MAP_TYPE.AMAP -> {}
        }
    }

    /**
     * 监听报文
     * @param listener OnNaviPresenterListener
     */
    fun addNaviListener(listener: OnNaviPresenterListener) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineNai.addNaviListener(listener)
            MAP_TYPE.AMAP -> {}
        }
    }
}
