/*
 * Converts this module's coordinates and option objects into AMap model options, adds the shape to
 * the view's AMap, and wraps the SDK object in a Marker or MapOverlay. Every method accepts a null
 * view or map and then returns a wrapper whose SDK field is null, so callers must check that field
 * before using it.
 */
package com.zenvitra.map.map2d.amap

import android.graphics.BitmapFactory
import android.graphics.Color
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.zenvitra.map.R
import com.zenvitra.map.map2d.CircleOptions
import com.zenvitra.map.map2d.PolygonOptions
import com.zenvitra.map.map2d.PolylineOptions
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.MapOverlay
import com.zenvitra.map.map2d.cdata.Marker
import com.zenvitra.map.ui.MapReadyView

/**
 * @功能描述: 专门给高德画各类型元素
 */
object AmapDrawInMap {

    fun drawMarket(
        mapReadView: MapReadyView?,
        lat: Double,
        lng: Double
    ): Marker {
        val context = UserCtx.instance.mContext
        val aLatLng = LatLng(lat, lng)
        // The icon is decoded from the market_loc drawable on each call, using resources from the
        // shared UserCtx context.
        val msMarkerOptions = MarkerOptions()
            .position(aLatLng).icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        context?.resources,
                        R.drawable.market_loc
                    )
                )
            )
        val aMaker = mapReadView?.aMap?.addMarker(msMarkerOptions)
        // Each call returns a new Marker; its amaker is null when the map is unavailable.
        return Marker().also { it.amaker = aMaker }
    }

    /**
     * 画线
     */
    fun drawPolyline(
        mapReadView: MapReadyView?,
        msLatLng: List<com.zenvitra.map.map2d.cdata.LatLng>,
        msPolylineOptions: PolylineOptions
    ): MapOverlay {
        // The points keep their list order, and that order sets how the segments of the line are
        // joined.
        val aLatLng = msLatLng.map { LatLng(it.lat, it.lng) }
        val aPolylineOption = com.amap.api.maps.model.PolylineOptions().addAll(aLatLng)
            .width(msPolylineOptions.width)
            .color(msPolylineOptions.fcolor)
            .setDottedLine(msPolylineOptions.isDotted)
        val aPolyline = mapReadView?.aMap?.addPolyline(aPolylineOption)
        // Only aPolyline is set on the returned overlay; its other shape fields are left
        // untouched.
        return MapOverlay().also { it.aPolyline = aPolyline }
    }

    /**
     * 画圆形
     */
    fun drawCircle(
        mapReadView: MapReadyView?,
        center: com.zenvitra.map.map2d.cdata.LatLng,
        msCircleOptions: CircleOptions?
    ): MapOverlay {
        val aLatLng =
            LatLng(center.lat, center.lng)
        // When msCircleOptions is null, the circle gets a radius of 100, a semi-transparent red
        // fill and a semi-transparent blue stroke of width 15, since both colors use alpha 0x50.
        val aCircleOptions = com.amap.api.maps.model.CircleOptions()
            .center(aLatLng)
            .radius(msCircleOptions?.radius?.toDouble() ?: 100.0)
            .fillColor(msCircleOptions?.fillColor ?: Color.parseColor("#50FF0000")).strokeColor(
                msCircleOptions?.strokeColor ?: Color.parseColor("#500000FF")
            )
            .strokeWidth(msCircleOptions?.strokeWidth ?: 15f)
        val aCircle = mapReadView?.aMap?.addCircle(aCircleOptions)
        return MapOverlay().also { it.aCircle = aCircle }
    }

    /**
     * 画面
     */
    fun drawPolygon(
        mapReadView: MapReadyView?,
        msLatLng: List<com.zenvitra.map.map2d.cdata.LatLng>,
        msPolygonOptions: PolygonOptions
    ): MapOverlay {
        val aLatLng = msLatLng.map { LatLng(it.lat, it.lng) }
        // apply is used because these builder calls change the options object itself, so their
        // return values can be ignored.
        val aPolygonOption = com.amap.api.maps.model.PolygonOptions().apply {
            addAll(aLatLng)
            fillColor(msPolygonOptions.fillColor)
            strokeWidth(msPolygonOptions.strokeWidth)
            strokeColor(msPolygonOptions.strokeColor)
        }
        val aPolygon = mapReadView?.aMap?.addPolygon(aPolygonOption)
        return MapOverlay().also { it.aPolygon = aPolygon }
    }

}
