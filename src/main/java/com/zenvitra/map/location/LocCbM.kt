package com.zenvitra.map.location

/**
 * The last location fix, one shared instance that each fix overwrites.
 */
class LocCbM {
    companion object {
        /**
         * lazy creates it once, on first read; every field reads 0 until a fix overwrites it.
         */
        val instance: LocCbM by lazy { LocCbM() }
    }

    var lat: Double = 0.0
    var lng: Double = 0.0
    var altitude: Double = 0.0
    var speed: Float = 0f
    var bearing: Float = 0f
    var accuracy: Float = 0f
}
