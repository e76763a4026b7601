/*
 * Initializes the map SDK for MINE, makes a MapView the whole screen and, once it reports ready,
 * draws a marker and asks for a driving route. Initialization comes first because the map view and
 * drawing helpers depend on it. Drawing waits for onMapReady because DrawInMap gives no marker
 * before the map is ready. Results arrive through callbacks and are printed, possibly after
 * onCreate has returned.
 */
package com.zenvitra.map.example

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.minedata.minenavi.map.MarkerOptions
import com.zenvitra.map.map2d.DrawInMap
import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map2d.OnSdkInitCb
import com.zenvitra.map.map2d.PathPlanning
import com.zenvitra.map.map2d.cdata.DriverRouteBean
import com.zenvitra.map.map2d.cdata.LatLng
import com.zenvitra.map.map2d.inters.OnDriveRoute
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MapView

/** The host app's part: initialize with MINE, show the map, then draw a marker and plan a route. */
class ExampleActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapSdkInit.initialize(this, MAP_TYPE.MINE, object : OnSdkInitCb {
            override fun onInitSuccess() = println("SDK initialized")
            override fun onInitFailed(msg: String) = println("SDK init failed: $msg")
        })
        val mapView = MapView(this)
        mapView.addMapRenderCallback(object : MapView.OnMapReadyLis {
            override fun onMapReady(mapReadyView: MapReadyView) {
                val marker = DrawInMap.drawMarket(41.80350, 123.43290)
                // The holder may carry no marker, and the options are cast to the MINE
                // MarkerOptions, so either failing leaves at null and this prints "null, null".
                val at = (marker.maker?.options as? MarkerOptions)?.position
                println("Marker drawn at ${at?.latitude}, ${at?.longitude}")
                // ways is empty, so the route runs straight from start to end with no stops; the
                // bean arrives later in onDriverRoute.
                PathPlanning.drivingPathPlanning(
                    starPoint = LatLng(41.80196, 123.43326), endPoint = LatLng(41.81700, 123.43800),
                    endName = "沈阳北站", ways = emptyList(), onDriveRoute = object : OnDriveRoute {
                        override fun onDriverRoute(driverRouteBean: DriverRouteBean) =
                            println("Route planned: ${driverRouteBean.routeBase?.length} m")
                    })
            }
        })
        setContentView(mapView)
    }
}
