/*
 * Carries start, end and waypoints to MineNaiDirActivity as a Parcelable Intent extra.
 */
package com.zenvitra.map.map2d.mine

import android.os.Parcelable
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.WayPoi
import kotlinx.parcelize.Parcelize

@Parcelize
data class MineNaiParams(
    val starPoint: LatLng,
    val startName: String,
    val endPoint: LatLng,
    val endName: String,
    val ways: List<WayPoi>) : Parcelable
