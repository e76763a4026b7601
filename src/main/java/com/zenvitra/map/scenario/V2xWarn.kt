/*
 * Raises and clears V2X warnings on both the 3D highway view (ThreeHighMap) and the parking view
 * (ParkRoad). startWarning rebuilds the shared warnPtcs and alarms lists on every call, so each
 * warning replaces the previous target set. stopWarning turns those same objects off, pushes them
 * once so both views see the change, and then empties the lists. The radar and bottom-circle
 * effects run on coroutine timers in radarScope.
 */
package com.zenvitra.map.scenario

import com.zenvitra.map.map3d.ThreeHighMap
import com.zenvitra.map.map3d.WarnPtc
import com.zenvitra.map.parkroad.ParkRoad
import com.example.car_and_road_3d.models.Alarm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object V2xWarn {

    /**
     * With the default time of 0, targets turn red but do not flash and raise no alarm.
     */
    fun setWarningBatch(ptcIds: List<String>, time: Int = 0,dirent:Int=0) {
        startWarning(ptcIds, time, dirent)
    }

    /**
     * These lists keep the last warned targets so that stopWarning can send them back as switched
     * off.
     */
    private val warnPtcs = mutableListOf<WarnPtc>()
    private val alarms = mutableListOf<Alarm>()

    /** Runs the 5 s radar timers; a new warning cancels the ones still running. */
    private val radarScope = CoroutineScope(Dispatchers.Main)

    // 兼容单个目标告警
    fun setWarning(ptcId: String, time: Int = 0,dirent:Int = 0) {
        startWarning(listOf(ptcId), time, dirent)
    }

    fun stopWarning() {
        // Calling this twice sends empty lists the second time, because the first call clears
        // them.
        warnPtcs.forEach { it.apply {
            isRed = false
            isFlash = false
            aniTime = 0L
        }}
        alarms.forEach { it.apply {
            alarm = false
            time = 0
        }}

        ThreeHighMap.setWarnPtc(warnPtcs)
        ParkRoad.warnAlerms(alarms)

        // 清理资源本身
        warnPtcs.clear()
        alarms.clear()

    }

    private fun startWarning(ptcIds: List<String>, time: Int, dirent: Int) {
        warnPtcs.clear()
        alarms.clear()

        for (ptcId in ptcIds) {
            warnPtcs.add(WarnPtc().apply {
                this.ptcid = ptcId
                isRed = true
                // Example: time=3 gives aniTime 3L, isFlash true, alarm true and Alarm.time 3;
                // time=0 leaves only isRed set.
                if (time > 0) {
                    aniTime = time.toLong()
                    isFlash = true
                }
            })

            alarms.add(Alarm().apply {
                participantId = ptcId
                alarm = false
                if (time > 0) {
                    alarm = true
                    this.time = time
                }
            })
        }

        ThreeHighMap.setWarnPtc(warnPtcs)
        // Radar direction and bottom circle show for 5000 ms, then reset. An earlier warning's
        // timers are cancelled, so they cannot end this warning's effect.
        radarScope.coroutineContext.cancelChildren()
        radarScope.launch {
            // dirent is shown for 5000 ms and then set back to 0.
            ThreeHighMap.setCarRadarDirection(dirent)
            ThreeHighMap.setCarBottomCircle(true)
            delay(5000)
            ThreeHighMap.setCarBottomCircle(false)
            ThreeHighMap.setCarRadarDirection(0)
        }
        ParkRoad.warnAlerms(alarms)
        // This launch comes after cancelChildren, so the next warning cancels it too. stopWarning
        // does not touch radarScope, so both timers finish their 5 s after a stop.
        radarScope.launch {
            ParkRoad.toggleRadar(true)
            delay(5000)
            ParkRoad.toggleRadar(false)
        }
    }

    fun setWarnMark(mark: Int) {
        ParkRoad.showMarker(mark)
    }
}
