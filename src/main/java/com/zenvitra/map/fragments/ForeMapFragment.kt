/*
 * Hosts a MineMap map view in a fragment and forwards the pause, resume and destroy calls to it.
 * The map is not ready when the view is created. onViewCreated only registers a render callback.
 * When that callback supplies the MineMap, the fragment stores it and publishes it, together with
 * the map view, on MapReadyView.instance, registers that on UserCtx.instance, notifies the
 * listener from addMapRenderCallback and attaches its own listeners. Camera changes then refresh
 * the compass and scale views, which setCompassView and setScaleControlsEnabled show and bind to
 * the map view.
 */
package com.zenvitra.map.fragments

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zenvitra.map.databinding.FragmentForeMapBinding
import com.zenvitra.map.location.LocCbM
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MapView
import com.minedata.minenavi.map.MapPoiDetail
import com.minedata.minenavi.map.Marker
import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.map.Overlay
import com.minedata.minenavi.map.TrafficEventInfo
import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.mapdal.NdsPoint
import com.minedata.minenavi.util.Tools

/**
 * 前视图
 */
class ForeMapFragment : Fragment() {

    private lateinit var binding: FragmentForeMapBinding
    /**
     * Stays null until the render callback runs; until then getMineMap returns null and the
     * location tap does nothing because of the safe call.
     */
    private var mMineMap: MineMap? = null

    private var onMapReadyLis: MapView.OnMapReadyLis? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForeMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs only once the map view has a MineMap, later than onViewCreated, so all wiring that
        // needs the map sits inside it.
        binding.mapView.addMapRenderCallback { mineMap ->
            mMineMap = mineMap
            MapReadyView.instance.mMineMap = mMineMap
            MapReadyView.instance.fMapView = binding.mapView
            UserCtx.instance.mapReadyView = MapReadyView.instance
            // Only a listener already set by addMapRenderCallback when the map becomes ready is
            // notified.
            onMapReadyLis?.onMapReady(MapReadyView.instance)
            setListener(mineMap)
        }
    }

    private fun initView() {
    }

    private fun setListener(mineMap: MineMap) {
        binding.ivLocation.setOnClickListener {
            val pos = LocCbM.instance
            // Converts the current latitude and longitude from LocCbM.instance into map point
            // coordinates with Tools.latLngToPoint, then centres the map on that point's x and y.
            val point = Tools.latLngToPoint(LatLng(pos.lat, pos.lng))
            mMineMap?.setPointToCenter(point.x, point.y)
        }
        // Of these listener methods only onCameraChanged does anything; all the others have empty
        // bodies.
        mineMap.addListener(object : MineMap.Listener {
            override fun onNeedsDisplay() {

            }

            override fun onMrWillBeginNewFrame() {
            }

            override fun onMarkerClicked(annot: Marker, area: Int) {
            }

            override fun onMarkerSelected(annot: Marker) {
            }

            override fun onMarkerDeselected(annot: Marker) {
            }

            override fun onOverlayClicked(overlay: Overlay) {
            }

            override fun onOverlaySelected(overlay: Overlay, grabbedPoint: Point) {
            }

            override fun onOverlaySelectedNds(overlay: Overlay, grabbedPoint: NdsPoint) {
            }

            override fun onOverlayDeselected(overlay: Overlay) {
            }

            override fun onPoiSelected(name: String, pos: Point) {

            }

            override fun onPoiDeselected(name: String, pos: Point) {
            }

            override fun onPoiSelectedNds(name: String, pos: NdsPoint) {
            }

            override fun onPoiDeselectedNds(name: String, pos: NdsPoint) {
            }

            override fun onPoiClicked(mapPoiDetail: MapPoiDetail) {
            }

            // Only visible widgets are refreshed, so a hidden compass or scale is skipped. If
            // mMineMap is null, the heading falls back to 0 and the zoom level to 3.
            override fun onCameraChanged(changeType: Int) {
                if (binding.compassView.isVisible) {
                    binding.compassView.updateHeading(mMineMap?.heading ?: 0F)
                }
                if (binding.scaleView.isVisible) {
                    binding.scaleView.updateScale(mMineMap?.zoomLevel ?: 3F)
                }
            }

            override fun onGestureAnimationEvent(animStarted: Boolean) {
            }

            override fun onCameraAnimationEnded() {
            }

            override fun onTileLoadingFinished() {
            }

            override fun onGridTypesLoaded(layerTypes: IntArray?) {
            }

            override fun onGridTypesReadyForDraw(layerTypes: IntArray?) {
            }

            override fun onOnlineDataVersionChecked(upgraded: Boolean) {
            }

            override fun onUserRasterDataUpdated(fromSource: Int) {
            }

            override fun onTrafficEventIconClicked(type: Int, trafficEventInfo: TrafficEventInfo?) {
            }

          override fun onRouteExplorerLayerClicked(index: Int) {
            }
        })

    }

    fun addMapRenderCallback(onMapReadyLis: MapView.OnMapReadyLis) {
        this.onMapReadyLis = onMapReadyLis
    }

    /**
     * Returns null until the render callback has stored the map.
     */
    fun getMineMap(): MineMap? = mMineMap

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * The map view is destroyed when the fragment itself is destroyed, not when its view is torn
     * down.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    fun setCompassView(enabled: Boolean) {
        binding.compassView.isVisible = enabled
        // The compass reads the map view it is given here, and its visibility also decides whether
        // onCameraChanged updates it.
        binding.compassView.mapView = binding.mapView
    }

    fun setScaleControlsEnabled(enabled: Boolean) {
        binding.scaleView.isVisible = enabled
        // Like the compass, the scale view is bound to the map view, and its visibility decides
        // whether onCameraChanged updates it.
        binding.scaleView.mapView = binding.mapView
        binding.scaleView.setDrawPos(1)
    }

    fun setMyLocationButtonEnabled(enabled: Boolean) {
        binding.ivLocation.isVisible = enabled
    }


    companion object {
        @JvmStatic
        fun newInstance() = ForeMapFragment()
    }
}
