package com.zenvitra.map.parkroad

/**
 * A main car position for the parallel road test: WGS84 lat / lng and bearing in degrees.
 */
class RoadPos {
    companion object {
        /**
         * lazy creates it once, on first read; every field reads 0 until it is set.
         */
        val instance: RoadPos by lazy { RoadPos() }
    }

    var lat: Double = 0.0
    var lng: Double = 0.0
    var bearing: Float = 0f
}
