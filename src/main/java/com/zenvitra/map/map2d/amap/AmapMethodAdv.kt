/*
 * Moves the camera of a MapReadyView's map without animation. A null view or map makes the setters
 * do nothing and makes getMapZoom return 0.
 */
package com.zenvitra.map.map2d.amap

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.zenvitra.map.ui.MapReadyView

object AmapMethodAdv {
    fun setMapCenter(mapReadView: MapReadyView?,lat:Double=39.97729,lng:Double=116.337){
        // The zoom is fixed at 18, the tilt at 30 degrees and the bearing at 0, so centering also
        // resets the zoom, tilt and rotation.
        val mCameraUpdate= CameraUpdateFactory.newCameraPosition(
            CameraPosition(LatLng(lat,lng),18F,30F,0F)
        )
        mapReadView?.aMap?.moveCamera(mCameraUpdate)
    }
    fun setMapZoom(mapReadView: MapReadyView?,zoom:Float=13f){
        val mCameraUpdate= CameraUpdateFactory.zoomTo(zoom)
        mapReadView?.aMap?.moveCamera(mCameraUpdate)
    }
    fun getMapZoom(mapReadView: MapReadyView?):Float{
        return mapReadView?.aMap?.cameraPosition?.zoom?:0f
    }
}
