/*
 * Passes a layer type code unchanged, with the current view, to MineLayers or AmapLayers according
 * to MapSdkInit.mapType.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapLayers
import com.zenvitra.map.map2d.mine.MineLayers

/**
 * 图层
 */
object LayerOpt : MsOperationParent() {
    fun toggleLayers(type: Int) {
        val mapReadView = mapReadView

        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineLayers.toggleLayers(mapReadView, type)
            MAP_TYPE.AMAP -> AmapLayers.toggleLayers(mapReadView, type)
        }
    }
}
