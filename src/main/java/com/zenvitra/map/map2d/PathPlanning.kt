/*
 * Plans a driving route through optional waypoints by dispatching on MapSdkInit.mapType to the
 * MINE or AMAP route planner, handing it the map view and the OnDriveRoute callback.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapRoutePlans
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.WayPoi
import com.zenvitra.map.map2d.inters.OnDriveRoute
import com.zenvitra.map.map2d.mine.MineRoutePlans
import com.zenvitra.map.ui.MapReadyView

object PathPlanning : MsOperationParent() {

    /**
     *
     * 规划线路
     * @param starPoint LatLng
     * @param ways List<WayPoi>
     * @param endPoint LatLng
     * @param onDriveRoute OnDriveRoute?
     */
    fun drivingPathPlanning(
        starPoint: LatLng,
        startName: String = "当前位置",
        endPoint: LatLng,
        endName: String = "",
        ways: List<WayPoi>,
        onDriveRoute: OnDriveRoute?
    ) {
        // Read once per call; when the map is not ready this is null, a toast is shown, and the
        // null view is still passed on to the planner.
        val view = mapReadView
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineRoutePlans.drivingPathPlanning(
                starPoint, startName, endPoint, endName, ways, view, onDriveRoute
            )

            // AMAP takes a mutable list, so the ways are copied into a new list with
            // toMutableList.
            MAP_TYPE.AMAP -> AmapRoutePlans.instance.drivingPathPlanning(
                starPoint, startName, endPoint, endName, ways.toMutableList(), view, onDriveRoute
            )
        }
    }
}
