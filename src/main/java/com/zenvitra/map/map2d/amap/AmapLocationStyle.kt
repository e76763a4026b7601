package com.zenvitra.map.map2d.amap

import com.amap.api.maps.model.MyLocationStyle
import com.zenvitra.map.ui.MapReadyView

object AmapLocationStyle {
    /**
     * 外部样式编号 -> MyLocationStyle.myLocationType 取值
     * */
    private var styleAMap:Map<Int,Int> = mapOf(
        Pair(2,1),Pair(3,2)
        ,Pair(4,3),Pair(5,4)
        ,Pair(6,5),Pair(7,6)
        ,Pair(8,7)
    )
    private val aMyLocationStyle:MyLocationStyle by lazy { MyLocationStyle() }
    /**
     * Types 2 to 8 map to myLocationType 1 to 7; any other type throws on the null lookup.
     */
    fun setLocationStyle(mapReadView: MapReadyView?,type: Int=5){
        val aMap=mapReadView?.aMap
        aMyLocationStyle.myLocationType(styleAMap[type]!!)
        // Refreshes the location marker every 2000 ms.
        aMyLocationStyle.interval(2000)
        aMap?.isMyLocationEnabled=true
        aMap?.myLocationStyle=aMyLocationStyle
    }
}
