/*
 * Holds the position and heading of one participant, sent to Unity inside a SetPtcData list.
 */
package com.zenvitra.map.map3d

class UnityPtc {
    var ptcid: String = ""
    var pType = 1
    var lat: Double = 0.0
    var lon: Double = 0.0
    var heading: Double = 0.0
}
