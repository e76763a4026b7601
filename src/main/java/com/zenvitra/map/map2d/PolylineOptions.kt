/*
 * Holds line colour, outline colour, width and dash settings; each new instance starts with the
 * init defaults, and an eight-digit colour string is read as #AARRGGBB.
 */
package com.zenvitra.map.map2d

import androidx.core.graphics.toColorInt

class PolylineOptions {
    //线条颜色
    var fcolor: Int
    //背景轮廓颜色
    var outlineColor: Int
    //线条宽度
    var width: Float
    //是否虚线
    var isDotted: Boolean = false

    init {
        fcolor = "#000000".toColorInt()
        outlineColor = "#00000000".toColorInt()
        width = 10F
    }

}
