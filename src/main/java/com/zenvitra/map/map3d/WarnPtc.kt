/*
 * Holds the warning display flags for one participant, sent by ThreeHighMap.setWarnPtc.
 */
package com.zenvitra.map.map3d

class WarnPtc {
    var ptcid: String = ""
    var aniTime: Long = 0
    var isFlash = false
    var isRed = false
}
