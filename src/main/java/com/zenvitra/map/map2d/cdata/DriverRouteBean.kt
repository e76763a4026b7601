/*
 * Holds the latest route result from either engine in one shared, lazily created instance.
 */
package com.zenvitra.map.map2d.cdata

import com.amap.api.navi.model.AMapCalcRouteResult
import com.minedata.minenavi.navi.RouteBase

class DriverRouteBean {
    var routeBase: RouteBase? = null
    var aMapCalcRouteResult:AMapCalcRouteResult?=null

    companion object {
        val instance: DriverRouteBean by lazy { DriverRouteBean() }
    }
}
