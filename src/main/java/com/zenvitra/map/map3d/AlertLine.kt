package com.zenvitra.map.map3d

/**
 * One point of an AlertPath line, WGS84; field names are the JSON keys.
 */
data class AlertLine(var lat: Double = 0.0, var lon: Double = 0.0)
