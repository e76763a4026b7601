/*
 * Opens AMap's built-in driving navigation page between two named points, through optional
 * waypoints. Both methods turn the app's LatLng and WayPoi values into AMap Poi objects, keeping
 * the waypoint order, and turn on the built-in voice. They differ only in the page type: startNavi
 * opens the NAVI page and startPlanNavi opens the ROUTE page. Both throw at the !! unless
 * UserCtx.instance.mContext is set.
 */
package com.zenvitra.map.map2d.amap

import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.WayPoi

object AmapNai {
    fun startNavi(
        starPoint: LatLng,startName:String,
        endPoint: LatLng,endName:String,
        ways: List<WayPoi>){
        val context=UserCtx.instance.mContext!!
        val poiList=ArrayList<Poi>()
        // An empty list leaves poiList empty, so the route has no stops between the start and the
        // end.
        if(ways.size > 0){
            for (wpoi in ways){
                poiList.add(
                    Poi(wpoi.passName
                        , com.amap.api.maps.model.LatLng(
                            wpoi.passPoint.lat,
                            wpoi.passPoint.lng
                        ),""
                    )
                )
            }
        }
        val params= AmapNaviParams(
            Poi(startName
                , com.amap.api.maps.model.LatLng(starPoint.lat,starPoint.lng),""
            ),poiList
            , Poi(endName,com.amap.api.maps.model.LatLng(endPoint.lat,endPoint.lng),"")
            , AmapNaviType.DRIVER, AmapPageType.NAVI

        )
        params.setUseInnerVoice(true)
        // The null third argument means no navigation info callback is registered.
        AmapNaviPage.getInstance().showRouteActivity(context,params,null);
    }
    fun startPlanNavi(
        starPoint: LatLng,startName:String,
        endPoint: LatLng,endName:String,
        ways: List<WayPoi>){
        val context=UserCtx.instance.mContext!!
        val poiList=ArrayList<Poi>()
        if(ways.size > 0){
            for (wpoi in ways){
                poiList.add(
                    Poi(wpoi.passName
                        , com.amap.api.maps.model.LatLng(
                            wpoi.passPoint.lat,
                            wpoi.passPoint.lng
                        ),""
                    )
                )
            }
        }
        // Same build as startNavi; only the page type below changes, to ROUTE.
        val params= AmapNaviParams(
            Poi(startName
                , com.amap.api.maps.model.LatLng(starPoint.lat,starPoint.lng),""
            ),poiList
            , Poi(endName,com.amap.api.maps.model.LatLng(endPoint.lat,endPoint.lng),"")
            , AmapNaviType.DRIVER, AmapPageType.ROUTE

        )
        params.setUseInnerVoice(true)
        AmapNaviPage.getInstance().showRouteActivity(context,params,null);
    }
}
