/*
 * Holds one lazily created, shared set of map references (view, MineMap, Unity player, CarRoadVM,
 * AMap), each null until assigned.
 */
package com.zenvitra.map.ui

import com.amap.api.maps.AMap
import com.zenvitra.map.vms.CarRoadVM
import com.minedata.minenavi.map.MineMap
import com.unity3d.player.UnityPlayer

//定义拟合组件
class MapReadyView private constructor(){
    var fMapView: com.minedata.minenavi.map.MapView? = null
    var mMineMap:  MineMap? = null
    var mUnityPlayer: UnityPlayer? = null

    var carRoadVM: CarRoadVM? = null

    var aMap: AMap? = null


    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so only one instance is ever built.
         */
        private val instanceHolder = lazy { MapReadyView() }

        val instance: MapReadyView
            get() = instanceHolder.value
    }
}
