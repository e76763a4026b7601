package com.zenvitra.map.map2d.cdata

import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.minedata.minenavi.map.Overlay

/**
 * The handle of one drawn shape: the engine's overlay it added.
 */
class MapOverlay {
    var polyline: Overlay? = null
    var polygon: Overlay? = null
    var circle: Overlay? = null
    var aCircle: Circle? = null
    var aPolyline: Polyline? = null
    var aPolygon: Polygon? = null
}
