/*
 * Turns the app's own coordinate and style types into MineData SDK options and adds markers,
 * polylines, circles and polygons to the map held by a MapReadyView. Each method first builds the
 * SDK options. It adds them only when both the view and its mMineMap are non-null, then wraps
 * whatever handle came back in the app's Marker or MapOverlay. With no map ready the wrapper is
 * still returned, holding a null handle, so callers must not assume anything was drawn.
 */
package com.zenvitra.map.map2d.mine

import android.graphics.BitmapFactory
import android.graphics.Color
import com.zenvitra.map.R
import com.zenvitra.map.map2d.CircleOptions
import com.zenvitra.map.map2d.PolygonOptions
import com.zenvitra.map.map2d.PolylineOptions
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.cdata.MapOverlay
import com.zenvitra.map.map2d.cdata.Marker
import com.zenvitra.map.ui.MapReadyView
import com.minedata.minenavi.map.MarkerOptions
import com.minedata.minenavi.mapdal.LatLng as MineLatLng
import com.minedata.minenavi.map.PolylineOptions as MPolylineOptions
import com.minedata.minenavi.map.CircleOptions as MCircleOptions
import com.minedata.minenavi.map.PolygonOptions as MPolygonOptions

object MineDrawInMap {

    /**
     * Returns a new Marker for this call, even when no map is ready; its maker is then null.
     */
    fun drawMarket(mapReadView: MapReadyView?, lat: Double, lng: Double): Marker {
        val context = UserCtx.instance.mContext
        // The icon is decoded from the market_loc drawable through the context kept in UserCtx.
        val icon = BitmapFactory.decodeResource(context?.resources, R.drawable.market_loc)
        val latLng = MineLatLng(lat, lng)
        val options = MarkerOptions()
            .bitmap(icon)
            .position(latLng)

        val maker = mapReadView?.mMineMap?.addMarker(options)
        return Marker().also { it.maker = maker }

    }

    fun drawPolyline(mapReadView: MapReadyView?,msLatLng:List<LatLng>,msPolylineOptions: PolylineOptions):MapOverlay{
        // Points are copied one by one into SDK LatLng values in list order, so the line follows
        // the input order; an empty list gives a line with no points.
        val latLngs = msLatLng.map {
            MineLatLng(it.lat, it.lng)
        }
        val options = MPolylineOptions()
            .addAll(latLngs)
            .width(msPolylineOptions.width)
            .color(msPolylineOptions.fcolor)
            .outlineColor(msPolylineOptions.outlineColor)
            .setDottedLine(msPolylineOptions.isDotted)

        val polyline = mapReadView?.mMineMap?.addPolyline(options)
        return MapOverlay().also { it.polyline = polyline }
    }

    fun drawCircle(mapReadView: MapReadyView?,center:LatLng,msCircleOptions: CircleOptions?): MapOverlay {
        val latLng = MineLatLng(center.lat, center.lng)
        // Each style field falls back on its own when the options are null: radius 100, a
        // semi-transparent red fill, a semi-transparent blue stroke and stroke width 15.
        val options = MCircleOptions()
            .center(latLng)
            .radius(msCircleOptions?.radius ?: 100f)
            .fillColor(msCircleOptions?.fillColor ?: Color.parseColor("#50FF0000"))
            .strokeColor(msCircleOptions?.strokeColor ?: Color.parseColor("#500000FF"))
            .strokeWidth(msCircleOptions?.strokeWidth?:15f)

        val circle = mapReadView?.mMineMap?.addCircle(options)
        return MapOverlay().also { it.circle = circle }
    }

    fun drawPolygon(mapReadView: MapReadyView?, msLatLng: List<LatLng>, msPolygonOptions: PolygonOptions): MapOverlay {
        val options = MPolygonOptions()
        val latLngs = msLatLng.map {
            MineLatLng(it.lat,it.lng)
        }
        options.addAll(latLngs)
        options.fillColor(msPolygonOptions.fillColor)
        options.strokeWidth(msPolygonOptions.strokeWidth)
        options.strokeColor(msPolygonOptions.strokeColor)
        options.dottedLine(msPolygonOptions.dLine)

        val polygon = mapReadView?.mMineMap?.addPolygon(options)
        return MapOverlay().also { it.polygon = polygon }
    }
}
