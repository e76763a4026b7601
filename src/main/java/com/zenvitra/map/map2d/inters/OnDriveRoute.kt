package com.zenvitra.map.map2d.inters

import com.zenvitra.map.map2d.cdata.DriverRouteBean

/**
 * Delivers one computed drive route to the caller.
 */
interface OnDriveRoute {
    fun onDriverRoute(driverRouteBean: DriverRouteBean)

    /** The route could not be calculated; [msg] says why. */
    fun onDriverRouteFailed(msg: String) {}
}
