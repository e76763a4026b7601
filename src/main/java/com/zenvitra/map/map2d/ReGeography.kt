/*
 * Turns a latitude and longitude into province, city, city code, district and town through
 * whichever map SDK MapSdkInit.mapType selects, and gives the caller a RegeocodeRes, or null when
 * the lookup fails. geoCoder builds an SDK search with a wrapper listener that delegates
 * everything to this object. When the reverse-geocode result arrives, the wrapper stores its
 * caller's OnMsRegeo in the shared mSOnRegeo field. It then calls the matching onRegeocodeSearched
 * here, which converts the SDK address and reports it through that field.
 */
package com.zenvitra.map.map2d

import com.amap.api.services.core.AMapException
import com.zenvitra.map.map2d.cdata.RegeocodeRes
import com.minedata.minenavi.poiquery.GeocodeResult
import com.minedata.minenavi.poiquery.GeocodeSearch
import com.minedata.minenavi.poiquery.LatLonPoint
import com.minedata.minenavi.poiquery.RegeocodeQuery
import com.minedata.minenavi.poiquery.RegeocodeResult

/**
 * @功能描述: 逆地址定义
 */
object ReGeography
    : GeocodeSearch.OnGeocodeSearchListener
    , com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener {
    fun geoCoder(lat: Double, lng: Double, msOnRegeo: OnMsRegeo) {
        // A coordinate of exactly 0.0 on either axis starts no search, and the listener is never
        // called; for example, (0.0, 116.4) gets no callback at all.
        if (lat != 0.0 && lng != 0.0) {
            // Each search hands its own listener to the result, so overlapping requests each
            // reach their caller.
            val context = UserCtx.instance.mContext
            when (MapSdkInit.mapType) {
                MAP_TYPE.MINE -> {
                    val geocoderSearch = GeocodeSearch(context)
                    // Delegating to ReGeography leaves onGeocodeSearched as its no-op, so only the
                    // reverse-geocode callback is overridden here.
                    geocoderSearch.addOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener by ReGeography {
                        override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultID: Int) {
                            mSOnRegeo = msOnRegeo
                            ReGeography.onRegeocodeSearched(regeocodeResult, resultID)
                        }
                    })
                    val query = RegeocodeQuery(LatLonPoint(lat, lng))
                    geocoderSearch.getFromLocationAsyn(query)
                }
                MAP_TYPE.AMAP -> {
                    // 200 is the AMap search radius in meters, and "autonavi" names AMap's own
                    // coordinate type, so lat and lng are read in that system.
                    val query = com.amap.api.services.geocoder.RegeocodeQuery(
                        com.amap.api.services.core.LatLonPoint(lat, lng),
                        200f,
                        "autonavi"
                    )
                    val geocoderSearch = com.amap.api.services.geocoder.GeocodeSearch(context)
                    geocoderSearch.setOnGeocodeSearchListener(object : com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener by ReGeography {
                        override fun onRegeocodeSearched(result: com.amap.api.services.geocoder.RegeocodeResult?, rCode: Int) {
                            mSOnRegeo = msOnRegeo
                            ReGeography.onRegeocodeSearched(result, rCode)
                        }
                    })
                    geocoderSearch.getFromLocationAsyn(query)
                }
            }
        }

    }

    // Both SDK paths share this field; it keeps the last listener set by a wrapper and is not
    // cleared after a result.
    private var mSOnRegeo: OnMsRegeo? = null
    interface OnMsRegeo {
        fun onRegeo(regeocodeRes: RegeocodeRes?)
    }

    override fun onGeocodeSearched(p0: com.amap.api.services.geocoder.GeocodeResult?, p1: Int) {

    }

    override fun onRegeocodeSearched(
        result: com.amap.api.services.geocoder.RegeocodeResult?,
        rCode: Int
    ) {
        // Any code other than the AMap success code reports null; on success, the SDK's township
        // is copied into town.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val temp = result!!.regeocodeAddress
            val msGeocodeResult = RegeocodeRes().apply {
                province = temp.province
                city = temp.city
                cityCode = temp.cityCode
                district = temp.district
                town = temp.township
            }
            mSOnRegeo?.onRegeo(msGeocodeResult)
        } else {
            mSOnRegeo?.onRegeo(null)
        }
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultID: Int) {
        // A null result, a null list or an empty list reports null; otherwise only the first
        // address in the list is used.
        if (regeocodeResult?.regeocodeAddressList != null && regeocodeResult.regeocodeAddressList.isNotEmpty()) {
            val temp = regeocodeResult.regeocodeAddressList.first()
            val msGeocodeResult = RegeocodeRes().apply {
                province = temp.province
                city = temp.city
                cityCode = temp.cityCode
                district = temp.district
                town = temp.town
            }
            mSOnRegeo?.onRegeo(msGeocodeResult)
        } else {
            mSOnRegeo?.onRegeo(null)
        }
    }

}
