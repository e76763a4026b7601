/*
 * A named route waypoint that can be passed between Android components as a Parcelable.
 */
package com.zenvitra.map.map2d.cdata

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WayPoi(var passPoint: LatLng, var passName: String): Parcelable
