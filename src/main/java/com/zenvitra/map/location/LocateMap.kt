/*
 * Sends location start, stop and cleanup to one of two providers, chosen by reading
 * MapSdkInit.mapType on every call: MineGpsLocation for MINE, AmapGpsLocation.instance for AMAP.
 * For MINE, initLoc must run before startLoc.
 */
package com.zenvitra.map.location

import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map2d.amap.AmapGpsLocation

object LocateMap {
    fun initLoc() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineGpsLocation.initLoc()
            // Under AMAP, initLoc does nothing, so AMAP needs no set-up call here.
            MAP_TYPE.AMAP -> {

            }
        }
    }

    fun startLoc(onMsGpsLoc: OnGpsLoc?) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineGpsLocation.starLoc(onMsGpsLoc)
            MAP_TYPE.AMAP -> AmapGpsLocation.instance.starLoc(onMsGpsLoc)
        }
    }

    fun stopLoc() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineGpsLocation.stopLoc()
            MAP_TYPE.AMAP -> AmapGpsLocation.instance.stopLoc()
        }
    }

    fun cleansLoc() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineGpsLocation.cleansLoc()
            MAP_TYPE.AMAP -> AmapGpsLocation.instance.cleansLoc()
        }
    }
}
