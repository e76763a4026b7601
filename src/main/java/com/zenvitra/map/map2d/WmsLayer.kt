/*
 * Shows a WMS tile layer on the AMap map through HeritageScopeTileProvider and can remove it
 * again; on the MINE map type both calls do nothing.
 */
package com.zenvitra.map.map2d

import com.amap.api.maps.model.TileOverlay
import com.amap.api.maps.model.TileOverlayOptions
import com.zenvitra.map.map2d.amap.HeritageScopeTileProvider

/**
 * @功能描述:  WMS图层相关操作
 */
object WmsLayer : MsOperationParent() {
    /**
     * Only the latest overlay is held; loading again removes the older one from the map first.
     */
    private var wmsOverlay: TileOverlay? = null
    fun loadWmsLayer(url: String) {
        val mapReadView = mapReadView
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {

            }
            MAP_TYPE.AMAP -> {
                wmsOverlay?.remove()
                val tileProvider: HeritageScopeTileProvider = HeritageScopeTileProvider(url)
                // Stays null when the view or its map is null, so a later remove then finds
                // nothing to remove.
                wmsOverlay = mapReadView?.aMap?.addTileOverlay(TileOverlayOptions()
                    .tileProvider(tileProvider)
                    .zIndex(1.0f))
            }
        }
    }
    fun removeWmsLayer(){
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
            }
            MAP_TYPE.AMAP -> {
                // The reference is kept after removal, so the next load calls remove on it again
                // before adding a new overlay.
                wmsOverlay?.remove()
            }
        }
    }
}
