/*
 * Lazily created shared holder for the Android context, ready view, map type and WMTS URL that map
 * code reads.
 */
package com.zenvitra.map.map2d

import android.content.Context
import com.zenvitra.map.ui.MapReadyView

class UserCtx {
    companion object {
        val instance: UserCtx by lazy { UserCtx() }
    }

    var mapReadyView: MapReadyView?=null
    var mContext: Context?=null
    var map_type = MAP_TYPE.MINE
    var wmtsUrl:String=""
}
