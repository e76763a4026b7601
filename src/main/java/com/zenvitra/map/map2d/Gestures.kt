/*
 * Turns rotate and tilt gestures on or off by passing the inherited view and the flag to
 * MineGestures or AmapGestures, picked by MapSdkInit.mapType.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapGestures
import com.zenvitra.map.map2d.mine.MineGestures

/**
 * 控制手势
 */
object Gestures : MsOperationParent() {
    fun setRotateGesturesEnabled(enable: Boolean) {
        // The view is read on each call, so it reflects the view current at that moment.
        val mapReadView = mapReadView

        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineGestures.setRotateGesturesEnabled(mapReadView, enable)
            MAP_TYPE.AMAP -> AmapGestures.setRotateGesturesEnabled(mapReadView, enable)
        }
    }

    fun setTiltGesturesEnabled(enable: Boolean) {
        val mapReadView = mapReadView
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineGestures.setTiltGesturesEnabled(mapReadView, enable)
            MAP_TYPE.AMAP -> AmapGestures.setTiltGesturesEnabled(mapReadView, enable)
        }
    }
}
