package com.zenvitra.map.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.minedata.minenavi.mapdal.LatLng
import com.zenvitra.map.map2d.CalcuMapUtil
import com.zenvitra.map.map2d.cdata.LatLng as CLatLng

/**
 * Moves a position from one point to another over a duration, on the main thread.
 */
object SmoothMoveUtils {
    interface OnPositionUpdateListener {
        fun onUpdate(position: LatLng, bearing: Float)
        fun onFinish()
    }

    private const val FRAME_MS = 16L
    /**
     * A main-looper handler, so onUpdate and onFinish always run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reports a point linearly between [from] and [to] every frame (16 ms), the last one [to]
     * itself, each with the bearing from [from] to [to] (degrees from north, 0..360); then
     * onFinish.
     */
    fun startSmoothMove(from: LatLng, to: LatLng, durationMillis: Long, listener: OnPositionUpdateListener) {
        // The bearing is computed once, so every step reports the same heading.
        val bearing = CalcuMapUtil.calculateBearing(
            CLatLng(from.latitude, from.longitude), CLatLng(to.latitude, to.longitude)
        ).toFloat()
        // Progress comes from elapsed time, not from a frame count, so late frames jump ahead
        // instead of stretching the move.
        val startTime = SystemClock.uptimeMillis()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - startTime
                // A zero or negative duration goes straight to [to]. Otherwise f is clamped at 1,
                // e.g. 250 ms into 500 ms gives f = 0.5, the midpoint.
                val f = if (durationMillis <= 0) 1.0 else minOf(1.0, elapsed.toDouble() / durationMillis)
                listener.onUpdate(
                    LatLng(
                        from.latitude + (to.latitude - from.latitude) * f,
                        from.longitude + (to.longitude - from.longitude) * f
                    ),
                    bearing
                )
                // Reposts until f reaches 1. Each call has its own runnable, so two moves started
                // together both keep reporting.
                if (f < 1.0) handler.postDelayed(this, FRAME_MS) else listener.onFinish()
            }
        })
    }
}
