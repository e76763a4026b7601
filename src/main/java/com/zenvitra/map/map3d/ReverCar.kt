/*
 * Mutable holder of cenLat and cenLng, both zero by default, plus a code string.
 */
package com.zenvitra.map.map3d

class ReverCar  {
    var cenLat: Double = 0.0
    var cenLng: Double = 0.0
    var code: String = ""
}
