package com.zenvitra.map.scenario.bean

/**
 * Plain mutable holder for one perceived target; heading, lat and lon start at 0.0 and ptcid at an
 * empty string until set.
 */
class Percept {
    /**
     * 目标类型
     */
    var pType: Int = 1

    //航向（北偏角）
    var heading = 0.0

    //纬度
    var lat = 0.0

    //经度
    var lon = 0.0

    /**
     * 目标Id
     * ptc_id
     */
    var ptcid: String = ""
}
