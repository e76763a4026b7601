/*
 * Codes for the type argument of LocStyle.setLocationStyle; values run from 2 to 8, and 5 is the
 * default there.
 */
package com.zenvitra.map.map2d

object LocStyleConstant {
    const val LOCATION_TYPE_LOCATE = 2
    const val LOCATION_TYPE_FOLLOW = 3
    const val LOCATION_TYPE_MAP_ROTATE = 4
    const val LOCATION_TYPE_LOCATION_ROTATE = 5
    const val LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 6
    const val LOCATION_TYPE_FOLLOW_NO_CENTER = 7
    const val LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 8
}
