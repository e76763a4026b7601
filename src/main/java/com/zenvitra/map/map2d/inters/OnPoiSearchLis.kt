/*
 * A single-method callback that delivers POI search results as a MutableList of PoiSearchRes.
 */
package com.zenvitra.map.map2d.inters

import com.zenvitra.map.map2d.cdata.PoiSearchRes

interface OnPoiSearchLis {
    fun onPoiLis(poiList: MutableList<PoiSearchRes>)

}
