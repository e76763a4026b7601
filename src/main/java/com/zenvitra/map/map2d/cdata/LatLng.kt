/*
 * Mutable latitude/longitude pair, parcelable for Android bundles, defaulting to 0.0.
 */
package com.zenvitra.map.map2d.cdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(var lat: Double = 0.0, var lng: Double = 0.0):Parcelable
