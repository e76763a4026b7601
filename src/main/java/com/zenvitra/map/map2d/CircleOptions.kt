/*
 * Default circle style, read by DrawInMap.drawCircle; radius 100 and stroke width 15 until
 * changed.
 */
package com.zenvitra.map.map2d

import android.graphics.Color

class CircleOptions {
    var radius = 100.0f
    var fillColor = Color.parseColor("#50FF0000")
    var strokeColor = Color.parseColor("#500000FF")
    var strokeWidth = 15f
}
