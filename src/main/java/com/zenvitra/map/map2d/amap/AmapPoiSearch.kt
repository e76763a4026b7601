/*
 * Runs asynchronous AMap keyword POI searches and hands each converted PoiSearchRes list to the
 * listener passed with that search. Both start methods build a first-page query of 20 results
 * around lat/lng. startPoiSearch sets no city limit, and startPoiSearchBound adds a circle of
 * radios meters. Each search gets its own wrapper from routeTo. That wrapper puts its listener in
 * the shared slot just before the shared onPoiSearched converts and delivers the result. All
 * searches need UserCtx.instance.mContext to be set.
 */
package com.zenvitra.map.map2d.amap

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.PoiSearchRes
import com.zenvitra.map.map2d.inters.OnPoiSearchLis

/**
 * One shared listener slot, set as each result arrives to the caller that started that search.
 */
object AmapPoiSearch:PoiSearch.OnPoiSearchListener {
    /**
     * Written only by the routeTo wrappers and read by onPoiSearched right after. Between searches
     * it keeps the last searcher's listener.
     */
    private var onMSPoiSearchLis:OnPoiSearchLis?=null
    /** The listener of one search: its result goes to [lis]. */
    private fun routeTo(lis: OnPoiSearchLis) = object : PoiSearch.OnPoiSearchListener by AmapPoiSearch {
        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            onMSPoiSearchLis = lis
            AmapPoiSearch.onPoiSearched(result, rCode)
        }
    }
    fun startPoiSearch(keyWord:String
                       ,lat:Double=41.801960
                       ,lng:Double=123.433260
                       ,onMSPoiSearchLis: OnPoiSearchLis
    ){
        val context= UserCtx.instance.mContext!!
        // Category and city are left empty, so only the keyword and the location set below shape
        // the query.
        val query=PoiSearch.Query(keyWord,"","")
        query.location= LatLonPoint(lat,lng)
        query.cityLimit=false
        query.requireSubPois(true)
        // Only page 1 with 20 items is requested, and no call here fetches later pages.
        query.pageNum=1
        query.pageSize=20
        val poiSearch=PoiSearch(context,query)
        poiSearch.setOnPoiSearchListener(routeTo(onMSPoiSearchLis))
        poiSearch.searchPOIAsyn()
    }
    /**
     * 搜索周围指定距离内的地点，仅同一个城市内生效（lat，lng）为圆心
     * @param radios 米
     * */
    fun startPoiSearchBound(keyWord:String
                       ,lat:Double
                       ,lng:Double
                       ,radios:Int
                       ,onMSPoiSearchLis: OnPoiSearchLis
    ){
        val context= UserCtx.instance.mContext!!
        val query=PoiSearch.Query(keyWord,"","")
        query.location= LatLonPoint(lat,lng)
        query.cityLimit=true
        query.requireSubPois(true)
        query.pageNum=1
        query.pageSize=20
        val poiSearch=PoiSearch(context,query)
        poiSearch.setOnPoiSearchListener(routeTo(onMSPoiSearchLis))
        // The center is the same point as query.location, the radius is radios meters, and true
        // asks for results sorted by distance.
        poiSearch.bound=PoiSearch.SearchBound(LatLonPoint(lat,lng),radios,true)
        poiSearch.searchPOIAsyn()
    }
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // Any non-success code gives the listener an empty list. A success with a null result or
        // query calls no listener at all.
        if(rCode==AMapException.CODE_AMAP_SUCCESS){
            if(result!=null && result.query!=null){
                val temps=result.pois!!
                val poiList=temps.map{ pos ->
                    val res=PoiSearchRes()
                    res.apply {
                        this.lat=pos.latLonPoint.latitude
                        this.lng=pos.latLonPoint.longitude
                        this.title=pos.title
                        this.snippet=pos.snippet
                        this.cityName=pos.cityName
                        this.distance=pos.distance
                        this.adCode=pos.adCode
                    }
                }
                onMSPoiSearchLis?.onPoiLis(poiList.toMutableList())
            }
        }else{
            onMSPoiSearchLis?.onPoiLis(mutableListOf())
        }
    }

    /**
     * The interface requires this method; nothing here starts a single-item lookup, so it does
     * nothing.
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
    }
}
