/*
 * Turns the AMap navigation listener interface into an abstract base where every callback has an
 * empty body. A caller can then register a subclass or anonymous object that overrides only the
 * events it handles. Nothing here holds state or forwards calls, so any event a subclass does not
 * override is dropped silently. Several callbacks come in overloaded pairs, one of them
 * deprecated, and the two members of each pair are independent.
 */
package com.zenvitra.map.map2d.inters

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo

/**
 * The class declares no abstract members, so an empty anonymous subclass already compiles; being
 * abstract only prevents creating a bare instance.
 */
abstract class MyAMapNaviListener : AMapNaviListener {

    override fun onInitNaviFailure() {
    }

    override fun onInitNaviSuccess() {
    }

    /**
     * Members of the interface, given empty defaults like the rest; a subclass still has to mark
     * its version override.
     */
    override fun onLocationChange(p0: AMapNaviLocation?) {}

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {}

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {
    }


    /**
     * The deprecated String overload is separate from the Int-plus-String one below, and
     * overriding either leaves the other empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onGetNavigationText(p0: String?) {}

    override fun onGetNavigationText(p0: Int, p1: String?) {}


    override fun onEndEmulatorNavi() {
    }

    override fun onArriveDestination() {

    }

    /**
     * This deprecated code-only overload is independent of the AMapCalcRouteResult version further
     * down, so each one must be overridden on its own.
     */
    @Deprecated("Deprecated in Java")
    override fun onCalculateRouteFailure(p0: Int) {
    }


    @Deprecated("Deprecated in Java")
    override fun onCalculateRouteSuccess(p0: IntArray?) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onGpsOpenStatus(p0: Boolean) {
    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {
    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {}

    /**
     * These are the single-object and array overloads of the traffic-facility callback, and the
     * capital O must match the interface for the override to compile.
     */
    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {}

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun showCross(p0: AMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showModeCross(p0: AMapModelCross?) {
    }

    override fun hideModeCross() {
    }

    @Deprecated("Deprecated in Java")
    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {
    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {
    }

    override fun hideLaneInfo() {
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
    }

    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
    }

    override fun notifyParallelRoad(p0: Int) {
    }


    override fun onPlayRing(p0: Int) {
    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {}

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {}

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {
    }

    override fun onGpsSignalWeak(p0: Boolean) {
    }
}
