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
     * Always returns the shared Marker object, even when no map is ready; its maker is then set to
     * null, replacing any earlier marker reference.
     */
    fun drawMarket(mapReadView: MapReadyView?, lat: Double, lng: Double): Marker {
        val context = UserCtx.instance.mContext
        val icon = BitmapFactory.decodeResource(context?.resources, R.drawable.market_loc)
        val latLng = MineLatLng(lat, lng)
        val options = MarkerOptions()
            .bitmap(icon)
            .position(latLng)

        // A null view or map skips drawing without error, and the returned wrapper then holds
        // null.
        val maker = mapReadView?.mMineMap?.addMarker(options)
        Marker.maker = maker
        return Marker

    }

    /**
     * Points are copied in list order; an empty list still builds a polyline with no points.
     */
    fun drawPolyline(mapReadView: MapReadyView?,msLatLng:List<LatLng>,msPolylineOptions: PolylineOptions):MapOverlay{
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
        // MapOverlay is a single shared object, so each call overwrites the polyline kept from the
        // previous call.
        MapOverlay.polyline = polyline
        return MapOverlay
    }

    /**
     * A null msCircleOptions draws a 100 radius circle with a translucent red fill and a
     * translucent blue stroke of width 15.
     */
    fun drawCircle(mapReadView: MapReadyView?,center:LatLng,msCircleOptions: CircleOptions?): MapOverlay {
        val latLng = MineLatLng(center.lat, center.lng)
        val options = MCircleOptions()
            .center(latLng)
            .radius(msCircleOptions?.radius ?: 100f)
            .fillColor(msCircleOptions?.fillColor ?: Color.parseColor("#50FF0000"))
            .strokeColor(msCircleOptions?.strokeColor ?: Color.parseColor("#500000FF"))
            .strokeWidth(msCircleOptions?.strokeWidth?:15f)

        val circle = mapReadView?.mMineMap?.addCircle(options)
        // Only the latest circle is kept on the shared MapOverlay; earlier ones lose their
        // reference here.
        MapOverlay.circle = circle
        return MapOverlay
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
        // Overwrites the shared polygon reference; the returned object is the same one the other
        // draw methods return.
        MapOverlay.polygon = polygon
        return com.zenvitra.map.map2d.cdata.MapOverlay
    }
}
