/*
 * Computes distance, area and bearing between LatLng points. Distance and area go to the SDK
 * picked by MapSdkInit.mapType, and bearing is pure trigonometry that does not depend on it.
 */
package com.zenvitra.map.map2d

import android.location.Location
import com.amap.api.maps.AMapUtils
import com.zenvitra.map.map2d.cdata.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object CalcuMapUtil {
    fun calculateLineDistance(latLng1: LatLng, latLng2: LatLng): Float {
        return when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Location.distanceBetween writes the distance in metres into it[0]; the return
                // inside let exits calculateLineDistance directly.
                FloatArray(1).let {
                    Location.distanceBetween(
                        latLng1.lat,
                        latLng1.lng,
                        latLng2.lat,
                        latLng2.lng,
                        it
                    )
                    return it[0]
                }
            }

            // Converts to AMap LatLng values, keeping lat and lng in the same order, because
            // AMapUtils takes only its own type.
            MAP_TYPE.AMAP -> {
                com.amap.api.maps.model.LatLng(latLng1.lat, latLng1.lng).let { latlngA ->
                    com.amap.api.maps.model.LatLng(latLng2.lat, latLng2.lng).let { latlngB ->
                        return AMapUtils.calculateLineDistance(latlngA, latlngB)
                    }
                }
            }
        }
    }

    /**
     * The two points are passed as opposite corners, top-left then bottom-right. Under MINE no
     * area is computed and 0f is returned.
     */
    fun calculateArea(latLng1: LatLng, latLng2: LatLng): Float {
        return when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                return 0f
            }

            MAP_TYPE.AMAP -> {
                com.amap.api.maps.model.LatLng(latLng1.lat, latLng1.lng).let { leftTopLatlng ->
                    com.amap.api.maps.model.LatLng(latLng2.lat, latLng2.lng).let { rightBottomLatlng ->
                        return AMapUtils.calculateArea(leftTopLatlng, rightBottomLatlng)
                    }
                }
            }
        }
    }



    /**
     * Note the order: the private overload takes longitude before latitude.
     */
    fun calculateBearing(fromPoint: LatLng, toPoint: LatLng): Double {
        return calculateBearing(
            fromPoint.lng,
            fromPoint.lat,
            toPoint.lng,
            toPoint.lat
        )
    }

    // 角度 90º,它到达的方向是东
    private fun calculateBearing(fromLon: Double, fromLat: Double, toLon: Double, toLat: Double): Double {
        //Calculates the inital bearing (sometimes referred to as forward azimuth) you will travel along for a shortest path between two points
        //用最短的方式计算出方位
        val lat1 = Math.toRadians(fromLat)
        // Example: from (0,0) to (0,1): deltaLon is 1°, y = sin(1°), x = 0, so atan2 gives 90°.
        val lat2 = Math.toRadians(toLat)
        val deltaLon = Math.toRadians(toLon - fromLon)

        val y = sin(deltaLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLon)
        val bearing = Math.toDegrees(atan2(y, x))
        // atan2 yields -180..180; adding 360 and taking the remainder maps it to 0..360, e.g. due
        // west gives -90 and then 270.
        return (bearing + 360) % 360
    }


}
