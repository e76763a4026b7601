/*
 * Wraps MineLocationManager so that position updates reach one OnGpsLoc callback. initLoc sets up
 * the manager and attaches the listener. starLoc stores the callback and starts updates, stopLoc
 * detaches every listener and stops, and cleansLoc runs the manager's cleanup. The listener reads
 * whatever callback starLoc stored last.
 */
package com.zenvitra.map.location

import android.os.Bundle
import com.zenvitra.map.map2d.UserCtx
import com.minedata.minenavi.location.MineLocation
import com.minedata.minenavi.location.MineLocationListener
import com.minedata.minenavi.location.MineLocationManager
import com.minedata.minenavi.location.MineLocationOptions
import com.minedata.minenavi.mapdal.CoordType

object MineGpsLocation {
    /**
     * Built on first use and shared by every start. Positions come in GCJ02 coordinates, with
     * separate intervals for the GPS, network and station sources.
     */
    private val options: MineLocationOptions by lazy {
        MineLocationOptions().apply {
            coordType = CoordType.GCJ02
            gpsInterval = 1000
            netWorkInterval = 3000
            stationInterval = 5000
        }
    }

    /**
     * Set only by starLoc; a later starLoc replaces it. Until the first starLoc it is null and
     * updates are dropped.
     */
    private var onMsGpsLoc: OnGpsLoc? = null

    fun initLoc() {
        // Needs UserCtx.instance.mContext to be set before this call.
        MineLocationManager.getInstance().init(UserCtx.instance.mContext, 2)
        MineLocationManager.getInstance().addListener(mineLocationListener)
    }

    fun starLoc(onMsGpsLoc: OnGpsLoc?) {
        this.onMsGpsLoc = onMsGpsLoc
        // Added again here, as stopLoc removes it, so a start after a stop delivers updates.
        MineLocationManager.getInstance().addListener(mineLocationListener)
        MineLocationManager.getInstance().start(options)
    }

    fun stopLoc() {
        // Removes all listeners; starLoc adds this one again.
        MineLocationManager.getInstance().removeAllListener()
        MineLocationManager.getInstance().stop()
    }

    fun cleansLoc() {
        MineLocationManager.getInstance().cleanup()
    }

    //定位监听
    private val mineLocationListener = object : MineLocationListener {
        // Copies each field into the object from LocCbM.instance. If location is null, every field
        // becomes zero, so a null update reaches the callback as lat 0.0 and lng 0.0.
        override fun onLocationChanged(location: MineLocation?) {
            val loc = LocCbM.instance.apply {
                lat = location?.latitude ?: 0.0
                lng = location?.longitude ?: 0.0
                speed = location?.speed ?: 0f
                bearing = location?.bearing ?: 0f
                accuracy = location?.accuracy ?: 0f
                altitude = location?.altitude ?: 0.0
            }

            onMsGpsLoc?.onGpsLoc(loc)
        }

        override fun onProviderEnabled(provider: String?) {

        }

        override fun onProviderDisabled(provider: String?) {

        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

        override fun onSimLocationChanged(location: MineLocation?) {

        }

    }
}
