/*
 * Switches the map between the default 2D style and satellite imagery by changing the style class
 * and the satellite layer flag together; both paths do nothing when no map is available.
 */
package com.zenvitra.map.map2d.mine

import com.zenvitra.map.ui.MapReadyView
import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.mapdal.CoordType

object MineLayers {

    /**
     *图层配置，type：1 2D地图， 2 卫星图
     */
    fun toggleLayers(mapReadView: MapReadyView?, type: Int) {
        // Any type other than 1 or 2 leaves the map unchanged.
        when (type) {
            1 -> switch2D(mapReadView?.mMineMap)
            2 -> switchSatelliteLayer(mapReadView?.mMineMap)
            else -> {

            }
        }
    }

    private fun switch2D(mMineMap: MineMap?) {
        mMineMap?.setStyleClass("DEFAULT")
        mMineMap?.enableSatelliteLayer(false)
    }

    private fun switchSatelliteLayer(mMineMap: MineMap?) {
        // The imagery type and GCJ02 coordinate type are set before the style and layer are
        // switched to satellite.
        mMineMap?.setSatelliteImageType(0, CoordType.GCJ02)
        mMineMap?.setStyleClass("SATELLITE")
        mMineMap?.enableSatelliteLayer(true)
    }
}
