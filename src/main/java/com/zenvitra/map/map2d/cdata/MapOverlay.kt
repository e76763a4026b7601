package com.zenvitra.map.map2d.cdata

import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.minedata.minenavi.map.Overlay

/**
 * Holds one overlay of each shape per engine; a new shape replaces the reference, not the drawn
 * item.
 */
object MapOverlay {
    var polyline: Overlay? = null
    var polygon: Overlay? = null
    var circle: Overlay? = null
    var aCircle: Circle? = null
    var aPolyline: Polyline? = null
    var aPolygon: Polygon? = null
}
