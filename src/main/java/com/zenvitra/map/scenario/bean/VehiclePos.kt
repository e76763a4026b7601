/*
 * Holds a vehicle's lat, lng, heading and evel, with one lazily created shared instance in the
 * companion.
 */
package com.zenvitra.map.scenario.bean

class VehiclePos {
    //共享实例
    companion object {
        /**
         * 第一次使用该变量时进行创建
         */
        val instance: VehiclePos by lazy {
            VehiclePos()
        }
    }

    var lat: Double = 0.0
    var lng: Double = 0.0

    //角度
    var heading: Double = 0.0

    var evel: Double = 20.80189
}
