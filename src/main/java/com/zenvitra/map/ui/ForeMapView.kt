/*
 * A map view that builds its own MineMap and, after the base class has handled them, passes camera
 * changes, traffic event icon clicks and scroll start and finish on to every registered Listener.
 * Listeners are kept in a plain list in the order they were added. The list is never checked for
 * duplicates, and no listener is ever removed, so a listener added twice gets each event twice.
 */
package com.zenvitra.map.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.map.TrafficEventInfo
import com.minedata.minenavi.mapdal.InitializationException

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class ForeMapView : com.minedata.minenavi.map.MapView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Listeners are called in the order they were added.
     */
    private val mListeners: ArrayList<Listener> = ArrayList()
    fun addListener(listener: Listener) {
        mListeners.add(listener)
    }

    interface Listener {
        fun onCameraChanged(changeType: Int)
        fun onTrafficEventIconClicked(type: Int, trafficEventInfo: TrafficEventInfo?)

        // 开始拖动地图
        fun onScrollStarted()

        // 停止拖动地图
        fun onScrollFinished()
    }

    /**
     * The rect is ignored. If the MineMap constructor throws InitializationException, the error is
     * printed and null is returned instead of a map.
     */
    override fun createMineMap(rct: Rect?, listener: MineMap.Listener?): MineMap? {
        var mine: MineMap? = null
        try {
            mine = MineMap(context, listener, true)
        } catch (e: InitializationException) {
            e.printStackTrace()
        }
        return mine
    }

    override fun onSurfaceCreated(gl10: GL10?, eglConfig: EGLConfig?) {
        super.onSurfaceCreated(gl10, eglConfig)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        super.onSurfaceChanged(gl, width, height)
    }

    override fun onCameraChanged(changeType: Int) {
        super.onCameraChanged(changeType)
        for (listener in mListeners) {
            listener.onCameraChanged(changeType)
        }
    }

    override fun onTrafficEventIconClicked(type: Int, trafficEventInfo: TrafficEventInfo?) {
        super.onTrafficEventIconClicked(type, trafficEventInfo)
        for (listener in mListeners) {
            listener.onTrafficEventIconClicked(type, trafficEventInfo)
        }
    }

    override fun onScrollStarted() {
        super.onScrollStarted()
        for (listener in mListeners) {
            listener.onScrollStarted()
        }
    }

    /**
     * The isScroll flag goes to the base class but not to listeners, so Listener.onScrollFinished
     * is called the same way whether or not the map really scrolled.
     */
    override fun onScrollFinished(isScroll: Boolean) {
        super.onScrollFinished(isScroll)
        for (listener in mListeners) {
            listener.onScrollFinished()
        }
    }
}
