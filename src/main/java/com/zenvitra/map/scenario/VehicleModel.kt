/*
 * Sends own-location car model updates and deletions to MineVehicleModel when the map type is
 * MINE. Under AMAP both calls do nothing. CuscVehicle.deleteCarModel reaches the MINE deletion
 * through this object.
 */
package com.zenvitra.map.scenario

import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.scenario.mine.MineVehicleModel

object VehicleModel {
    /**
     * @param lat 纬度
     * @param lng 经度
     * @param heading 方向角
     */
    fun upMyLocCarModel(lat: Double, lng: Double, heading: Float) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                MineVehicleModel.upMyLocCarModel(lat, lng, heading)
            }

            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun deleteMyLocModel() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                MineVehicleModel.deleteMyLocModel()
            }

            MAP_TYPE.AMAP -> {
            }
        }
    }
}
