/*
 * Holds one immutable integer dirent, and toString prints it in constructor form.
 */
package com.zenvitra.map.map3d

data class RadarDirection(val dirent: Int){

    override fun toString(): String =
    "RadarDirection(dirent=$dirent)"
}
