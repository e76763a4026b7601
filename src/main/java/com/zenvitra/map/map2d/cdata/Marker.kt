package com.zenvitra.map.map2d.cdata

/**
 * The handle of one drawn marker: the engine's marker it added.
 */
class Marker {
    var maker: com.minedata.minenavi.map.Marker? = null
    var amaker: com.amap.api.maps.model.Marker? = null
}
