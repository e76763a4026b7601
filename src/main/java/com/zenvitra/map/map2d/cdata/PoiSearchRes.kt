/*
 * Mutable holder for one place-search result; strings default empty, numbers zero.
 */
package com.zenvitra.map.map2d.cdata

class PoiSearchRes {
    var lat = 0.0
    var lng = 0.0
    var cityName:String=""
    var adCode:String=""
    var title:String=""
    var snippet:String=""
    var distance=0
}
