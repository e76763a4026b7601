/*
 * Turns rotate and tilt gestures on or off in the AMap UI settings of a ready view; a null view or
 * map makes each call do nothing.
 */
package com.zenvitra.map.map2d.amap

import com.zenvitra.map.ui.MapReadyView

object AmapGestures {
    fun setRotateGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.aMap?.uiSettings?.isRotateGesturesEnabled = enable
    }

    fun setTiltGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.aMap?.uiSettings?.isTiltGesturesEnabled = enable
    }
}
