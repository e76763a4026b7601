package com.zenvitra.map.map2d.mine

import com.zenvitra.map.map2d.LocStyleConstant
import com.zenvitra.map.ui.MapReadyView
import com.minedata.minenavi.map.MyLocationStyle

/**
 * Applies the location-icon style to the map, reusing one lazily created MyLocationStyle for every
 * call, so each call overwrites the type set by the one before.
 */
object MineLocationStyle {
    /**
     *定位图标配置
     * */

    private val myLocationStyle by lazy {
        MyLocationStyle()
    }

    fun setLocationStyle(mapReadView: MapReadyView?, type:Int = LocStyleConstant.LOCATION_TYPE_LOCATION_ROTATE) {
        val mMineMap = mapReadView?.mMineMap
        myLocationStyle.myLocationType(type)
        myLocationStyle.interval(2000)
        myLocationStyle.showMyLocation(true)
        // The shared style is configured even when no map is ready; only this apply step is
        // skipped then.
        mMineMap?.setMyLocationStyle(myLocationStyle)
    }
}
