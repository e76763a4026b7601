/*
 * Sends each vehicle fix to one of three map views chosen by moveType: 1 copies it into HighPos
 * for ThreeHighMap, 2 into RoadPos for ParkRoad, and 3 animates a 2D car model unless navigation
 * is running. On the 2D path, fromLoc holds the previous fix and cvPos holds the newest one.
 * Points every 20 ms fill the gap between them, spread over the time since the previous call, and
 * a coroutine draws them through VehicleModel. fromLoc then moves to the new fix for the next
 * call.
 */
package com.zenvitra.map.scenario.mine

import com.zenvitra.map.map2d.Navigate
import com.zenvitra.map.map3d.HighPos
import com.zenvitra.map.map3d.ThreeHighMap
import com.zenvitra.map.parkroad.ParkRoad
import com.zenvitra.map.parkroad.RoadPos
import com.zenvitra.map.scenario.CuscVehicle
import com.zenvitra.map.scenario.VehicleModel
import com.zenvitra.map.scenario.bean.VehiclePos
import com.zenvitra.map.utils.SmoothMoveUtils
import com.minedata.minenavi.mapdal.LatLng
import commons.gis.TimeBasedGeoInterpolator
import commons.gis.TimedGeoPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MineVehMove {
    /**
     * Set before the type is checked, so every call updates it whatever the branch.
     */
    private var cvPos: VehiclePos? = null
    private var oldTime = 0L

    fun mineCarMove(vPos: VehiclePos, moveType: Int) {
        cvPos = vPos
        when (moveType) {
            1 -> {
                //三维
                HighPos.instance.also {
                    it.heading = vPos.heading
                    it.lat = vPos.lat
                    it.lon = vPos.lng
                    it.evel = vPos.evel
                    ThreeHighMap.setCarPosition(it)
                }
            }
            2 -> {
                //闭式路网
                RoadPos.instance.also {
                    it.lat = vPos.lat
                    it.lng = vPos.lng
                    it.bearing = vPos.heading.toFloat()
                    ParkRoad.updateMainCar(it, null)
                }
            }
            3 -> {
                //如果是导航中则不渲染车模型
                if (Navigate.isStartNai) {
                    CuscVehicle.deleteCarModel()
                } else {
                    //二维
                    smallCarOnLine(vPos)
                }
            }
            else -> {}
        }
    }
    private var fromLoc: VehiclePos? = null

    //两点之间动画显示时间默认1S
    private var vehTimeDiff = 1000L
    private var isAniStart = false
    private var mapCenCount = 0

    /** Runs the car's animation between two fixes; a new fix cancels the one still running. */
    private val moveScope = CoroutineScope(Dispatchers.Default)

    private fun smallCarOnLine(vPos: VehiclePos) {
        // fromLoc is seeded from the current fix when it is missing or its lng is 0.0, so the
        // first animation starts and ends at the same point.
        if (null == fromLoc) {
            setFromMyLoc(vPos)
        } else {
            if (fromLoc?.lng == 0.0) {
                setFromMyLoc(vPos)
            }
        }
        // A fix with lat 0.0 draws nothing and leaves fromLoc where it was.
        if (null != fromLoc && cvPos?.lat != 0.0) {
            calTimeDiff()
            //时间间隔需要毫秒为单位
            val startTime = System.currentTimeMillis()
            // The span equals the measured gap between calls, for example fixes 800 ms apart give
            // an 800 ms animation, and the first call keeps the default 1000.
            val endTime = startTime + vehTimeDiff
            val startPoint = TimedGeoPoint(
                fromLoc!!.lat, fromLoc!!.lng, fromLoc!!.heading.toFloat(),
                startTime
            )
            val endPoint = TimedGeoPoint(
                cvPos!!.lat, cvPos!!.lng, cvPos!!.heading.toFloat(),
                endTime
            )
            //得到两点之间的插值点集合，每20毫秒一个
            val intervalPoints =
                TimeBasedGeoInterpolator.interpolateByTimeInterval(startPoint, endPoint, 20L, false)
            val heading = cvPos?.heading?.toFloat() ?: 0.0f
            // Each point is shown at its own time, so the car moves over the span instead of jumping.
            // An earlier fix's animation is cancelled, so it cannot move the car on after this one.
            moveScope.coroutineContext.cancelChildren()
            // delay returns at once for zero or negative values, so points whose time has already
            // passed are drawn without waiting.
            moveScope.launch { intervalPoints.forEach { point ->
                delay(point.time - System.currentTimeMillis())
                //设置车当前点的图标,朝向
                VehicleModel.upMyLocCarModel(
                    point.lat, point.lng,
                    heading
                )
            } }
            //更新最新的位置
            setFromMyLoc(vPos)
        }
    }

    private val sCarSmooth: SmoothMoveUtils.OnPositionUpdateListener =
        object : SmoothMoveUtils.OnPositionUpdateListener {
            override fun onUpdate(latLng: LatLng, bearing: Float) {
                //设置车当前点的图标,朝向
                VehicleModel.upMyLocCarModel(latLng.latitude, latLng.longitude, cvPos?.heading?.toFloat() ?: 0.0f)
            }

            override fun onFinish() {
                setFromMyLoc(cvPos!!)
                isAniStart = false
            }
        }

    /**
     * Measures the time between successive calls; an oldTime of 0 marks the first call and leaves
     * vehTimeDiff unchanged.
     */
    private fun calTimeDiff() {
        if (oldTime != 0L) {
            vehTimeDiff = System.currentTimeMillis() - oldTime
        }
        oldTime = System.currentTimeMillis()
    }

    /**
     * Copies the fields into fromLoc's own object rather than storing myloc, so the starting point
     * stays the same if the caller later changes the object it passed.
     */
    private fun setFromMyLoc(myloc: VehiclePos) {
        if (fromLoc == null) {
            fromLoc = VehiclePos()
        }
        fromLoc!!.lat = myloc.lat
        fromLoc!!.lng = myloc.lng
        fromLoc!!.heading = myloc.heading
        fromLoc!!.evel = myloc.evel
    }
}
