/*
 * Draws markers, polylines, circles and polygons by handing the current view to MineDrawInMap or
 * AmapDrawInMap, chosen by MapSdkInit.mapType. The Marker or MapOverlay it returns is what
 * DelDrawInMap needs later to remove the shape.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.amap.AmapDrawInMap
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.MapOverlay
import com.zenvitra.map.map2d.cdata.Marker
import com.zenvitra.map.map2d.mine.MineDrawInMap

object DrawInMap : MsOperationParent() {
    fun drawMarket(lat: Double, lng: Double): Marker {

        // The view is read once and passed on unchanged, possibly null; the drawer for each SDK
        // deals with it.
        val mapReadView = mapReadView

        // deleteMarker later reads maker under MINE and amaker under AMAP, so keep the returned
        // Marker for removal.
        return when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineDrawInMap.drawMarket(mapReadView, lat, lng)
            MAP_TYPE.AMAP -> AmapDrawInMap.drawMarket(mapReadView, lat, lng)
        }
    }

    fun drawPolyline(
        mLatLng: MutableList<LatLng>,
        msPolylineOptions: PolylineOptions
    ): MapOverlay {
        val mapReadView = mapReadView

        // The list and options go to the drawer unchanged; pass the returned MapOverlay to
        // deletePolyline.
        return when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                MineDrawInMap.drawPolyline(
                    mapReadView,
                    mLatLng,
                    msPolylineOptions
                )
            }

            MAP_TYPE.AMAP -> {
                AmapDrawInMap.drawPolyline(
                    mapReadView,
                    mLatLng,
                    msPolylineOptions
                )
            }
        }
    }

    /**
     * A null msCircleOptions is passed through, so the drawer decides the style; the result goes
     * to deleteCircle.
     */
    fun drawCircle(center: LatLng, msCircleOptions: CircleOptions?): MapOverlay {
        val mapReadView = mapReadView

        return when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineDrawInMap.drawCircle(
                mapReadView,
                center,
                msCircleOptions
            )

            MAP_TYPE.AMAP -> AmapDrawInMap.drawCircle(mapReadView, center, msCircleOptions)
        }
    }

    fun drawPolygon(
        mLatLng: MutableList<LatLng>,
        msPolygonOptions: PolygonOptions
    ): MapOverlay {
        val mapReadView = mapReadView
        // Same dispatch as drawPolyline; the returned MapOverlay is what deletePolygon expects.
        return when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> MineDrawInMap.drawPolygon(
                mapReadView,
                mLatLng,
                msPolygonOptions
            )

            MAP_TYPE.AMAP -> AmapDrawInMap.drawPolygon(
                mapReadView,
                mLatLng,
                msPolygonOptions
            )
        }
    }

}
