/*
 * Draws the vehicle on the AMap map by gathering fixes and playing them back as a smooth marker
 * animation. On first use, aMapCarMove creates the marker and its MovingPointOverlay, then adds
 * each fix to subList. Once more than three fixes are held, it centers the camera on the latest
 * one and animates through them all. deleteCarModel removes both objects, so the next call builds
 * them again, while stopMove only halts the running animation.
 */
package com.zenvitra.map.scenario.mine

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.zenvitra.map.R
import com.zenvitra.map.map2d.MsOperationParent
import com.zenvitra.map.map2d.Navigate
import com.zenvitra.map.scenario.CuscVehicle
import com.zenvitra.map.scenario.bean.VehiclePos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AmapVehMove : MsOperationParent() {

    //平滑移动动画
    private var smoothMarker: MovingPointOverlay? = null
    private var marker: Marker? = null

    /**
     * 高德, 大车移动
     */
    fun aMapCarMove(vPos: VehiclePos, moveType: Int) {
        // Only type 3 is handled; any other value is ignored.
        when (moveType) {
            3 -> {
                //如果是导航中则不渲染车模型
                if (Navigate.isStartNai) {
                    CuscVehicle.deleteCarModel()
                } else {
                    val mapReadView = mapReadView
                    val mAMap = mapReadView?.aMap
                    // Marker and overlay are created together and cleared together in
                    // deleteCarModel, so a null overlay means both must be built.
                    if (null == smoothMarker) {
                        marker = mAMap?.addMarker(
                            MarkerOptions().icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.icon_car)
                            ).anchor(0.5f, 0.5f)
                        )
                        smoothMarker = MovingPointOverlay(mAMap, marker)
                    }
                    // Points keep piling up on every call until more than three are held; the list
                    // is only emptied by the delayed clear below, and is locked against it.
                    synchronized(subList) {
                        subList.add(LatLng(vPos.lat, vPos.lng))
                        //攒够多个点后再进行移动
                        if (subList.size > 3) {
                            mAMap?.moveCamera(
                                CameraUpdateFactory.newLatLng(
                                    LatLng(vPos.lat, vPos.lng)
                                )
                            )
                            smoothMarker?.setPoints(subList)
                            // The whole list is played over a total duration of 1, so the more
                            // points gathered, the shorter each step between them.
                            smoothMarker?.setTotalDuration(1)
                            smoothMarker?.startSmoothMove()
                            // Clears on a background thread one second later, so points arriving in
                            // that window are dropped with the rest.
                            CoroutineScope(Dispatchers.Default).launch {
                                delay(1000)
                                synchronized(subList) { subList.clear() }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Both places here that change it lock on the list itself, and the overlay is given this same
     * list object.
     */
    val subList: MutableList<LatLng?> = ArrayList()


    fun stopMove() {
        smoothMarker?.stopMove()
    }

    fun deleteCarModel() {
        smoothMarker?.removeMarker()
        smoothMarker = null
        marker?.remove()
        marker = null
    }
}
