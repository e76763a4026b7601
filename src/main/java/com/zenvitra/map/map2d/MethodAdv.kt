/*
 * Moves the map camera by routing each call to the AMAP or MINE implementation chosen by
 * MapSdkInit.mapType, passing along the map view from MsOperationParent, which may be null.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapMethodAdv
import com.zenvitra.map.map2d.mine.MineMethodAdv

/**
 * 通过地图对象或线等进行的展示或修改
 */
object MethodAdv : MsOperationParent() {

    /**
     * 地图中心点移动
     * @param lat Double
     * @param lng Double
     */
    fun setMapCenter(lat: Double, lng: Double) {
        // A latitude or longitude of exactly 0.0 is treated as unset, so (0.0, 116.4) leaves the
        // map where it is.
        if (lat == 0.0 || lng == 0.0) return
        val view = mapReadView
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineMethodAdv.setMapCenter(view, lat, lng)
            MAP_TYPE.AMAP -> AmapMethodAdv.setMapCenter(view, lat, lng)
        }
    }

    /**
     * 移动镜头比例尺
     *
     * @param zoom 比例尺级别
     */
    fun setMapZoom(zoom: Float = 11F) {
        val view = mapReadView
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineMethodAdv.setMapZoom(view, zoom)
            MAP_TYPE.AMAP -> AmapMethodAdv.setMapZoom(view, zoom)
        }
    }
}
