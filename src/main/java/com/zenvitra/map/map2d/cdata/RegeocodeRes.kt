/*
 * Mutable holder for the administrative names of a reverse-geocoded point, each empty by default.
 */
package com.zenvitra.map.map2d.cdata

class RegeocodeRes {
    var province:String=""
    var city:String=""
    var cityCode:String=""
    var district:String=""
    var town:String=""
}
