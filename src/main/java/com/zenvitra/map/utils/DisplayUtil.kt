/*
 * Reads the screen's width and height in pixels from the system display metrics.
 */
package com.zenvitra.map.utils

import android.content.res.Resources

object DisplayUtil {
    fun getScreenWidthPx(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeightPx(): Int = Resources.getSystem().displayMetrics.heightPixels
}
