/*
 * Holds polygon fill, stroke and dash settings; the init block gives every new instance the same
 * fill colour, stroke colour and 5F stroke width.
 */
package com.zenvitra.map.map2d

import androidx.core.graphics.toColorInt

class PolygonOptions {
    //填充背景颜色
    var fillColor: Int

    //边框颜色
    var strokeColor: Int

    //边框宽度
    var strokeWidth: Float

    //是否虚线
    var dLine: Boolean = false

    init {
        fillColor = "#10FF00FF".toColorInt()
        strokeColor = "#500000FF".toColorInt()
        strokeWidth = 5F
    }
}
