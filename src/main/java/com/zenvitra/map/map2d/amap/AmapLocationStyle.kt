/*
 * Turns on the my-location layer with a display type. LocStyleConstant codes are translated
 * through styleAMap into AMap's MyLocationStyle types.
 */
package com.zenvitra.map.map2d.amap

import com.amap.api.maps.model.MyLocationStyle
import com.zenvitra.map.map2d.LocStyleConstant
import com.zenvitra.map.ui.MapReadyView

object AmapLocationStyle {
    /**
     * 外部样式编号 -> MyLocationStyle.myLocationType 取值
     * */
    private var styleAMap:Map<Int,Int> = mapOf(
        Pair(LocStyleConstant.LOCATION_TYPE_LOCATE,MyLocationStyle.LOCATION_TYPE_LOCATE)
        ,Pair(LocStyleConstant.LOCATION_TYPE_FOLLOW,MyLocationStyle.LOCATION_TYPE_FOLLOW)
        ,Pair(LocStyleConstant.LOCATION_TYPE_MAP_ROTATE,MyLocationStyle.LOCATION_TYPE_MAP_ROTATE)
        ,Pair(LocStyleConstant.LOCATION_TYPE_LOCATION_ROTATE,MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
        ,Pair(LocStyleConstant.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER,MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        ,Pair(LocStyleConstant.LOCATION_TYPE_FOLLOW_NO_CENTER,MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER)
        ,Pair(LocStyleConstant.LOCATION_TYPE_MAP_ROTATE_NO_CENTER,MyLocationStyle.LOCATION_TYPE_MAP_ROTATE_NO_CENTER)
    )
    /**
     * One style object is shared by every call, so each call overwrites the type set by the
     * previous call before assigning it to the map.
     */
    private val aMyLocationStyle:MyLocationStyle by lazy { MyLocationStyle() }
    /**
     * Each LocStyleConstant type maps to AMap's type of the same name; any other type throws on the null lookup.
     */
    fun setLocationStyle(mapReadView: MapReadyView?,type: Int=LocStyleConstant.LOCATION_TYPE_LOCATION_ROTATE){
        val aMap=mapReadView?.aMap
        // This runs even when the view or map is null, so an unknown type throws before a null map
        // is skipped.
        aMyLocationStyle.myLocationType(styleAMap[type]!!)
        // Asks for updates every 2000 ms, the same interval AmapGpsLocation requests.
        aMyLocationStyle.interval(2000)
        // A null map skips both this step and the style assignment.
        aMap?.isMyLocationEnabled=true
        aMap?.myLocationStyle=aMyLocationStyle
    }
}
