/*
 * Applies a location display style by passing the caller's view and a LocStyleConstant code to the
 * drawer for the active SDK.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapLocationStyle
import com.zenvitra.map.map2d.mine.MineLocationStyle
import com.zenvitra.map.ui.MapReadyView

/**
 * 设置定位样式
 */
object LocStyle {
    /**
     * Without a type, LOCATION_TYPE_LOCATION_ROTATE (5) is used.
     */
    fun setLocationStyle(mapReadView: MapReadyView?, type: Int = LocStyleConstant.LOCATION_TYPE_LOCATION_ROTATE) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineLocationStyle.setLocationStyle(mapReadView, type)
            MAP_TYPE.AMAP -> AmapLocationStyle.setLocationStyle(mapReadView, type)
        }
    }
}
