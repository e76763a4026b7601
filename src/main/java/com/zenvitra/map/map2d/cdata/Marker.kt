package com.zenvitra.map.map2d.cdata

/**
 * Keeps at most one marker per map engine across the app.
 */
object Marker {
    var maker: com.minedata.minenavi.map.Marker? = null
    var amaker: com.amap.api.maps.model.Marker? = null
}
