/*
 * Mutable holder whose lines start null; every other field has a preset default.
 */
package com.zenvitra.map.map3d

class CarNavPath  {
    var lines: List<AllLine>? = null
    var through: String = "8e959e"
    var notthrough: String = "2868D8"
    var drawpassed: Boolean = true
    var showdistance: Int = 45
}
