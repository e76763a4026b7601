/*
 * Picks the map SDK. Every when over MapSdkInit.mapType shown has one branch per value, so a new
 * value needs a branch in each.
 */
package com.zenvitra.map.map2d

/**
 * 当前地图类型
 */
enum class MAP_TYPE {
    MINE,  AMAP
}
