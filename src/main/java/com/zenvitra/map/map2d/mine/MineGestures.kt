/*
 * Turns rotate and tilt gestures on or off in the fMapView's UI settings; a call does nothing when
 * the view or its settings are null.
 */
package com.zenvitra.map.map2d.mine

import com.zenvitra.map.ui.MapReadyView

object MineGestures {

    fun setRotateGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.fMapView?.uiSettings?.isRotateGesturesEnabled = enable
    }

    fun setTiltGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.fMapView?.uiSettings?.isTiltGesturesEnabled = enable
    }
}
