/*
 * A navigation event sink that reuses the Mine SDK data types, except that tracking arrives as a
 * bare Float ratio. No member has a default body, so an implementer must handle every event.
 */
package com.zenvitra.map.map2d.inters

import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections

interface OnNaviPresenterListener {
    fun onTracking(ratio: Float)
    fun onSmoothTracking(data: SmoothNaviData)

    fun onDataUpdated(naviProgressData: NaviProgressData)


    fun onTiBarUpdated(tmcSections: TmcSections)

    fun onTextChanged(guidanceText: GuidanceText)

    fun onDistanceChanged(distance: Int)

    fun onArriveDestination()


    fun onNaviEnded()

}
