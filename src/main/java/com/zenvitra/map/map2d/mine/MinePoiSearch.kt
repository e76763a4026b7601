/*
 * Runs keyword POI searches through the MineData PoiSearch API and hands each result back as a
 * list of PoiSearchRes. Each start method builds a fresh PoiSearch, attaches a per-search wrapper
 * from routeTo, fills a query and fires it asynchronously. When a result arrives, the wrapper
 * stores its caller's OnPoiSearchLis in the shared field and then runs the object's own
 * onPoiSearched, which converts the items and calls that stored listener.
 */
package com.zenvitra.map.map2d.mine

import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.PoiSearchRes
import com.zenvitra.map.map2d.inters.OnPoiSearchLis
import com.minedata.minenavi.mapdal.PoiItem
import com.minedata.minenavi.poiquery.LatLonPoint
import com.minedata.minenavi.poiquery.PoiResult
import com.minedata.minenavi.poiquery.PoiSearch
import com.minedata.minenavi.poiquery.SortType

/**
 * Shared singleton listener: each search's result is routed to the caller that started it.
 */
object MinePoiSearch : PoiSearch.OnPoiSearchListener {

    /**
     * Listener for the result being converted right now; each routeTo wrapper sets it just before
     * conversion, and nothing clears it afterwards.
     */
    private var onMSPoiSearchLis: OnPoiSearchLis? = null

    /** The listener of one search: its result goes to [lis]. */
    private fun routeTo(lis: OnPoiSearchLis) = object : PoiSearch.OnPoiSearchListener by MinePoiSearch {
        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            // Setting the field right before delegating makes the shared conversion reply to the
            // caller that started this search, not to whoever searched last.
            onMSPoiSearchLis = lis
            MinePoiSearch.onPoiSearched(result, rCode)
        }
    }


    /**
     * Fetches the first page (pageNum 0) of at most 20 recommended matches, with sub-POIs; lat and
     * lng only set the query location and fall back to fixed defaults when omitted.
     */
    fun startPoiSearch(
        keyWord: String,
        lat: Double = 41.80196,
        lng: Double = 123.43326,
        adCode: String,
        onMSPoiSearchLis: OnPoiSearchLis
    ) {
        val mPoiSearch = PoiSearch(UserCtx.instance.mContext)
        mPoiSearch.setOnPoiSearchListener(routeTo(onMSPoiSearchLis))
        val query = PoiSearch.Query(keyWord, "中国", adCode)
        query.setLocation(LatLonPoint(lat, lng))

        query.setCityLimit(false)//仅返回指定城市数据
        query.setSortType(SortType.SORT_TYPE_RECOMMEND)//排序类型
        query.requireSubPois(true)//是否返回子POI
        query.pageNum = 0
        query.pageSize = 20 //设置每页的记录数大小
        mPoiSearch.query = query
        mPoiSearch.searchPOIAsyn()
    }

    /**
     * Does the same first-page, 20-item search, but confined to a circle of radius radios around
     * the point, with empty city and adCode arguments and no sub-POIs.
     */
    fun startPoiSearchBound(
        keyWord: String,
        lat: Double,
        lng: Double,
        radios: Int,
        onMSPoiSearchLis: OnPoiSearchLis
    ) {
        val mPoiSearch = PoiSearch(UserCtx.instance.mContext)
        mPoiSearch.setOnPoiSearchListener(routeTo(onMSPoiSearchLis))
        val bound: PoiSearch.SearchBound = PoiSearch.SearchBound(LatLonPoint(lat, lng), radios)
        mPoiSearch.setBound(bound)

        val query: PoiSearch.Query = PoiSearch.Query(keyWord, "", "")
        query.setLocation(LatLonPoint(lat, lng))

        query.setCityLimit(false)//仅返回指定城市数据
        query.setSortType(SortType.SORT_TYPE_RECOMMEND)//排序类型
        query.requireSubPois(false)//是否返回子POI
        query.pageNum = 0
        query.pageSize = 20
        mPoiSearch.query = query
        mPoiSearch.searchPOIAsyn()
    }

    /**
     * Single-item lookups are not used here, so this callback does nothing.
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) {}

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // An rCode of 0 is treated as success, and each PoiItem is copied field by field into a
        // new PoiSearchRes in the API's order.
        if (rCode == 0) {
            val poiList = result?.pois!!.map { data ->
                val msPoiSearchRes = PoiSearchRes()
                msPoiSearchRes.lat = data.location.latitude
                msPoiSearchRes.lng = data.location.longitude
                msPoiSearchRes.title = data.title
                msPoiSearchRes.snippet = data.snippet
                msPoiSearchRes.cityName = data.cityName
                msPoiSearchRes.distance = data.distance
                msPoiSearchRes.adCode = data.adCode
                msPoiSearchRes
            }
            onMSPoiSearchLis?.onPoiLis(poiList.toMutableList()) // listener poi
        } else {
            // Any other code still calls back, with an empty list, so a failed search also
            // produces a reply.
            onMSPoiSearchLis?.onPoiLis(mutableListOf())
        }


    }
}
