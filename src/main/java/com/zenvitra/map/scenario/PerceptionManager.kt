/*
 * Converts Percept lists into each scene's target type and pushes them: PtcBean objects go to
 * ParkRoad for the parking scene, and UnityPtc objects go to ThreeHighMap for the 3D highway
 * scene. Nothing happens unless the map type is MINE. An upSoap value outside 1–3 is silently
 * ignored. The clear call empties both scenes together.
 */
package com.zenvitra.map.scenario

import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map3d.ThreeHighMap
import com.zenvitra.map.map3d.UnityPtc
import com.zenvitra.map.parkroad.ParkRoad
import com.zenvitra.map.parkroad.PtcBean
import com.zenvitra.map.scenario.bean.Percept

/**
 * 刷新智能设备信息 upSoap:1 刷新泊车设备，2刷新道路设备 3刷新所有
 */
object PerceptionManager {
    fun upPerception(percepts: List<Percept>, upSoap: Int) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                when (upSoap) {
                    1 -> {
                        refreshParkPerception(percepts)
                    }

                    2 -> {
                        refreshHighPerception(percepts)
                    }

                    3 -> {
                        // Value 3 builds two separate lists from the same input, so each scene
                        // gets its own objects.
                        refreshParkPerception(percepts)
                        refreshHighPerception(percepts)
                    }

                }
            }

            MAP_TYPE.AMAP -> {
            }
        }
    }

    /**
     * 刷新泊车场景信息
     */
    private fun refreshParkPerception(percepts: List<Percept>) {
        // Each Percept becomes one new PtcBean, in input order; note that lon is copied into lng.
        val pres = percepts.map {
            PtcBean().apply {
                this.ptcId = it.ptcid
                this.ptcType = it.pType
                this.lat = it.lat
                this.lng = it.lon
                this.heading = it.heading
            }
        }
        // The whole converted list goes over in one call, so an empty input still reaches
        // ParkRoad.
        ParkRoad.upDatePreTarget(pres)
    }

    /**
     * 刷新3d高速高架信息
     */
    private fun refreshHighPerception(percepts: List<Percept>) {
        val pres = percepts.map {
            UnityPtc().apply {
                this.ptcid = it.ptcid
                this.pType = it.pType
                this.lat = it.lat
                this.lon = it.lon
                this.heading = it.heading
            }
        }
        // Field names match Percept except that nothing is renamed here, unlike the parking
        // mapping.
        ThreeHighMap.setPtcData(pres)
    }

    /**
     * Clears both scenes whatever upSoap was used before; the 3D scene is cleared by sending an
     * empty list.
     */
    fun clearAllPerception() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                ParkRoad.clearAllTargets()
                ThreeHighMap.setPtcData(emptyList())
            }

            MAP_TYPE.AMAP -> {}
        }
    }
}
