/*
 * Gives every MineNaviListener callback an empty body, so a subclass overrides only the navigation
 * events it needs, such as route results, guidance progress and text, simulated or real
 * navigation, rerouting and route-brief requests. No state is held and nothing is forwarded, so an
 * event a subclass leaves alone has no effect. Some parameters are declared non-null and others
 * nullable, and overrides keep these signatures.
 */
package com.zenvitra.map.map2d.inters

import com.minedata.minenavi.mapdal.PoiFavorite
import com.minedata.minenavi.navi.ArrowInfo
import com.minedata.minenavi.navi.BusRoute
import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.MineNaviListener
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.NaviSessionData
import com.minedata.minenavi.navi.RouteBase
import com.minedata.minenavi.navi.RouteBriefQuerier
import com.minedata.minenavi.navi.RouteCollection
import com.minedata.minenavi.navi.RouterErrorInfo
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections

abstract class MyMineNaviListener : MineNaviListener {
    /**
     * Like the parameters of onTracking and onRerouteFailed, data is non-null, so Kotlin checks it
     * on entry; a null from the SDK would throw before the body runs, and subclasses inherit this
     * exact signature.
     */
    override fun onCalculateRouteSuccess(data: RouteCollection) {

    }

    override fun onCalculateBusSuccess(p0: List<BusRoute>?) {

    }

    override fun onCalculateRouteFailed(data: RouterErrorInfo) {

    }

    override fun onCalculateVrpSuccess(p0: List<PoiFavorite>?) {

    }

    override fun onArriveDestination() {

    }

    override fun onWayPointArrived(p0: Int) {

    }

    override fun onRouting() {

    }

    override fun onSimNaviBegin(data: RouteBase?) {

    }

    override fun onSimNaviEnd(data: RouteBase?) {

    }

    override fun onNewRouteTaken(data: RouteBase?) {

    }

    override fun onTracking(data: NaviSessionData) {

    }

    override fun onSmoothTracking(data: SmoothNaviData) {

    }

    override fun onDataUpdated(naviProgressData: NaviProgressData) {

    }

    override fun onTextChanged(guidanceText: GuidanceText) {

    }

    override fun onDistanceChanged(distance: Int) {

    }

    override fun onTiBarUpdated(tmcSections: TmcSections) {

    }

    override fun onRouteTmcUpdated(p0: RouteBase?) {

    }

    override fun onRouteTeUpdated(p0: RouteBase?) {

    }

    override fun onRouteBriefRequestSucceeded(p0: RouteBriefQuerier.RouteBrief?) {

    }

    /**
     * This failure is reported as an Int plus a nullable String, unlike route-calculation
     * failures, which carry RouterErrorInfo.
     */
    override fun onRouteBriefRequestFailed(p0: Int, p1: String?) {

    }



    override fun onRouteBriefRequestCancelled() {

    }

    override fun onNewArrow(arrowInfo: ArrowInfo) {

    }



    override fun onDeleteArrow() {

    }



    override fun onRouteRemoved() {

    }

    override fun onNaviBegin(data: RouteBase?) {

    }

    override fun onSimNaviPaused(data: RouteBase?) {

    }

    override fun onSimNaviResumed(data: RouteBase?) {

    }

    /**
     * Rerouting is split across separate hooks for needs, started, complete, failed and cancelled,
     * and overriding one of them does not observe the others.
     */
    override fun onNeedsReroute() {

    }

    override fun onRerouteCancelled() {

    }

    override fun onRouteCancelled() {

    }

    override fun onRerouteComplete(data: RouteBase?) {
    }

    override fun onRerouteFailed(p0: RouterErrorInfo) {

    }

    override fun onRerouteStarted() {

    }

    override fun onRouteStarted() {

    }

    override fun onNaviEnded() {

    }

}
