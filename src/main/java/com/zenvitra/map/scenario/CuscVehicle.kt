/*
 * Routes vehicle-marker movement, stopping, resuming and deletion to the backend picked by
 * MapSdkInit.mapType, and forwards navigation paths to ThreeHighMap. The private stopCar flag
 * gates moveCar: stopCar() and deleteCarModel() set it, and only resumeCarMove() clears it, so
 * every position sent in between is dropped.
 */
package com.zenvitra.map.scenario

import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map3d.CarNavPath
import com.zenvitra.map.map3d.ThreeHighMap
import com.zenvitra.map.scenario.bean.VehiclePos
import com.zenvitra.map.scenario.mine.AmapVehMove
import com.zenvitra.map.scenario.mine.MineVehMove
import com.zenvitra.map.scenario.mine.MineVehicleModel

object CuscVehicle
{
    private var stopCar = false

    fun moveCar(vPos: VehiclePos,moveType:Int) {
        // Positions that arrive while stopped are discarded, not queued, so the marker jumps to
        // the next position after a resume.
        if (stopCar) return
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                MineVehMove.mineCarMove(vPos,moveType)
            }

            MAP_TYPE.AMAP -> {
                AmapVehMove.aMapCarMove(vPos,moveType)
            }
        }
    }

    fun stopCar() {
        stopCar = true
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {

            }

            MAP_TYPE.AMAP -> {
                AmapVehMove.stopMove()
            }
        }
    }
    fun resumeCarMove() {
        stopCar = false
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Under MINE, resuming also resets MineVehicleModel.loadAddCar to false; under
                // AMAP only the flag changes.
                MineVehicleModel.loadAddCar = false
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }
    fun deleteCarModel() {
        stopCar = true
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Goes through VehicleModel, which checks the map type again before calling
                // MineVehicleModel.
                VehicleModel.deleteMyLocModel()
            }

            MAP_TYPE.AMAP -> {
                AmapVehMove.deleteCarModel()
            }
        }
    }

    fun setCarNaiPath(carNavPath: CarNavPath) {
        ThreeHighMap.setCarNavPath(carNavPath)
    }
    fun clearCarNaiPath() {
        // Clearing sends a newly built default CarNavPath instead of null.
        val carNavPath = CarNavPath()
        ThreeHighMap.setCarNavPath(carNavPath)
    }

}
