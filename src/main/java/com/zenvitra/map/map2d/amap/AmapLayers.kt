/*
 * Switches the base layer: 1 is normal and 2 is satellite. Other values, or a null view or map,
 * change nothing.
 */
package com.zenvitra.map.map2d.amap

import com.amap.api.maps.AMap
import com.zenvitra.map.ui.MapReadyView

object AmapLayers {
    fun toggleLayers(mapReadView: MapReadyView?,type:Int){
        when(type){
            1-> mapReadView?.aMap?.mapType=AMap.MAP_TYPE_NORMAL
            2->  mapReadView?.aMap?.mapType=AMap.MAP_TYPE_SATELLITE
        }
    }
}
