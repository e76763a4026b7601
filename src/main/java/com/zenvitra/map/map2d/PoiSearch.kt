/*
 * Runs keyword POI searches, either near a point or within a radius, by dispatching on
 * MapSdkInit.mapType to the MINE or AMAP search and returning results through OnPoiSearchLis.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapPoiSearch
import com.zenvitra.map.map2d.inters.OnPoiSearchLis
import com.zenvitra.map.map2d.mine.MinePoiSearch

/**
 * 查找
 */
object PoiSearch {
    /**
     * 周边搜索
     * @param keyWord String
     * @param lat Double
     * @param lng Double
     * @param onMSPoiSearchLis OnPoiSearchLis
     */
    fun startPoiSearch(
        keyWord: String, lat: Double, lng: Double, adCode: String, onMSPoiSearchLis: OnPoiSearchLis
    ) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                MinePoiSearch.startPoiSearch(keyWord, lat, lng, adCode, onMSPoiSearchLis)
            }

            MAP_TYPE.AMAP -> {
                // adCode is only passed to the MINE search; the AMAP search runs on keyword and
                // coordinates alone.
                AmapPoiSearch.startPoiSearch(keyWord, lat, lng, onMSPoiSearchLis)
            }

        }
    }

    //在指定半径范围内搜索POI
    fun startPoiSearchBound(
        keyWord: String,
        lat: Double,
        lng: Double,
        radios: Int,
        onMSPoiSearchLis: OnPoiSearchLis
    ) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // radios is forwarded unchanged to both implementations.
                MinePoiSearch.startPoiSearchBound(
                    keyWord, lat, lng, radios, onMSPoiSearchLis
                )
            }

            MAP_TYPE.AMAP -> {
                AmapPoiSearch.startPoiSearchBound(keyWord, lat, lng, radios, onMSPoiSearchLis)
            }
        }
    }
}
