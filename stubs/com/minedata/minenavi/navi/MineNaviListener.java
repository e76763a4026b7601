// Stand-in for the MineData SDK's MineNaviListener (no registry serves it): the route and navigation events NaviSession sends.
package com.minedata.minenavi.navi;

import com.minedata.minenavi.mapdal.PoiFavorite;

import java.util.List;

public interface MineNaviListener {
    void onCalculateRouteSuccess(RouteCollection data);

    void onCalculateBusSuccess(List<BusRoute> routes);

    void onCalculateRouteFailed(RouterErrorInfo data);

    void onCalculateVrpSuccess(List<PoiFavorite> pois);

    void onArriveDestination();

    void onWayPointArrived(int index);

    void onRouting();

    void onSimNaviBegin(RouteBase route);

    void onSimNaviEnd(RouteBase route);

    void onNewRouteTaken(RouteBase route);

    void onTracking(NaviSessionData data);

    void onSmoothTracking(SmoothNaviData data);

    void onDataUpdated(NaviProgressData data);

    void onTextChanged(GuidanceText text);

    void onDistanceChanged(int distance);

    void onTiBarUpdated(TmcSections sections);

    void onRouteTmcUpdated(RouteBase route);

    void onRouteTeUpdated(RouteBase route);

    void onRouteBriefRequestSucceeded(RouteBriefQuerier.RouteBrief brief);

    void onRouteBriefRequestFailed(int code, String message);

    void onRouteBriefRequestCancelled();

    void onNewArrow(ArrowInfo arrow);

    void onDeleteArrow();

    void onRouteRemoved();

    void onNaviBegin(RouteBase route);

    void onSimNaviPaused(RouteBase route);

    void onSimNaviResumed(RouteBase route);

    void onNeedsReroute();

    void onRerouteCancelled();

    void onRouteCancelled();

    void onRerouteComplete(RouteBase route);

    void onRerouteFailed(RouterErrorInfo data);

    void onRerouteStarted();

    void onRouteStarted();

    void onNaviEnded();
}
