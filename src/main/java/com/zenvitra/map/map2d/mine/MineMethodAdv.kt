/*
 * Moves the map center to a coordinate and reads or writes the zoom level through the map held by
 * MapReadyView.
 */
package com.zenvitra.map.map2d.mine

import com.zenvitra.map.ui.MapReadyView
import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.util.Tools

object MineMethodAdv {

    /**
     *1、设置地图中心点到指定经纬度
     */
    fun setMapCenter(mapReadView: MapReadyView?, lat: Double, lng: Double) {
        // setPointToCenter takes map point x and y, so the coordinate is first converted by
        // Tools.latLngToPoint.
        val point = Tools.latLngToPoint(LatLng(lat, lng))
        mapReadView?.mMineMap?.setPointToCenter(point.x, point.y)
    }

    /**
     *2、设置地图缩放级别
     */
    fun setMapZoom(mapReadView: MapReadyView?,zoom:Float = 13f) {
        mapReadView?.mMineMap?.zoomLevel = zoom
    }

    fun getMapZoom(mapReadView: MapReadyView?) :Float{
        // With no map available this returns 0, the same value as a real zoom of 0.
        return mapReadView?.mMineMap?.zoomLevel ?:0f
    }
}
