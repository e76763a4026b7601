/*
 * Pairs a drawn route with its route data in one lazily created instance shared across the app.
 */
package com.zenvitra.map.map2d.cdata

import com.minedata.minenavi.map.Route
import com.minedata.minenavi.navi.RouteBase

class RouteOver {
    var route: Route? = null
    var routeBase: RouteBase? = null

    companion object {
        val instance: RouteOver by lazy { RouteOver() }
    }
}
