/*
 * Drives a web-view car-and-road scene from successive location fixes. Once a start point is
 * stored, each fix asks the client to build a road from that start to the fix. On success the main
 * car is added once and then moved on later fixes, and the start advances to each fix the car
 * moves to. The display methods below forward to the same client and ignore its results.
 */
package com.zenvitra.map.vms

import android.webkit.ValueCallback
import androidx.lifecycle.ViewModel
import com.zenvitra.map.parkroad.OnPrAddCar
import com.zenvitra.map.parkroad.RoadPos
import com.example.car_and_road_3d.CarAndRoadWebViewClient
import com.example.car_and_road_3d.models.InitRoadRequest
import com.example.car_and_road_3d.models.MainCar
import com.example.car_and_road_3d.models.Position

class CarRoadVM : ViewModel() {
    /**
     * Every call below goes through a safe call, so while this is null each request is silently
     * dropped.
     */
    var webViewClient: CarAndRoadWebViewClient? = null
    private var isCarAdd: Boolean = false

    private var isPtcAdd: Boolean = false
    fun updateMainCar(myloc: RoadPos,onPrAddCar: OnPrAddCar?) {
        // A missing start or a latitude of exactly 0.0 counts as unset: the fix becomes the start
        // and no road is requested.
        if (startLoc==null||startLoc?.lat==0.0){
            setStarLoc(myloc)
            return
        }
        val startLoc= startLoc!!
        val requestInt = InitRoadRequest(
            startLoc.lat,
            startLoc.lng,
            myloc.lat,
            myloc.lng
        )
        webViewClient?.initCarAndRoad(requestInt, ValueCallback {
            val car = it == true
            // A road that failed to build neither adds nor moves the car, and keeps the start point.
            if (!car) return@ValueCallback
            val mainCar = MainCar(
                position = Position(myloc.lat, myloc.lng),
                bearing = myloc.bearing
            )
            // The first callback adds the main car and reports the result; later ones only move
            // it. A failed add is tried again on the next update.
            if (!isCarAdd) {
                //这是初始化主车
                isCarAdd=true
                webViewClient?.addMainCar(mainCar, ValueCallback {
                    isCarAdd = it == true
                    onPrAddCar?.onPrAddCar(it == true)
                })
            } else {
                //这是更新主车位置和方向
                webViewClient?.updateMainCar(mainCar, ValueCallback {
                })
                // Only this path advances the start, so until the car is added, each road is built
                // from the first stored point.
                setStarLoc(myloc)
            }
        })
    }

    private var startLoc: RoadPos? = null


    private fun setStarLoc(myloc: RoadPos) {
        // Copies the fields into one reused object rather than keeping the caller's, so later
        // edits to that fix leave the start unchanged.
        if (startLoc == null) {
            startLoc = RoadPos()
        }
        val road = startLoc!!
        road.lat = myloc.lat
        road.lng = myloc.lng
        road.bearing = myloc.bearing
    }

    private var onPrAddCar: OnPrAddCar? = null


    fun showWarningCircle(circle: Boolean) {
        webViewClient?.showWarningCircle(circle, ValueCallback {
        })
    }

    fun setDistanceVisible(distance: Double) {
        webViewClient?.setDistanceVisible(distance, ValueCallback {
        })
    }

    fun setCameraPosition(camera: Double) {
        webViewClient?.setCameraPosition(camera, ValueCallback {
        })
    }

    fun showWalkLine(showWalk: Boolean) {
        webViewClient?.showWalkLine(showWalk, ValueCallback {
        })
    }
}
