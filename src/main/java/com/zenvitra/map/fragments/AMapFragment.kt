/*
 * Hosts an AMap map view in a fragment and forwards the fragment's lifecycle calls to it. When the
 * view is created, the map view gets its onCreate, and its map is stored both here and on the
 * shared MapReadyView.instance, which is then registered on UserCtx.instance. After that, any
 * listener passed to addMapRenderCallback is notified. The setters and getAnyMap read aMap, so
 * they work only after onViewCreated has run.
 */
package com.zenvitra.map.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.zenvitra.map.databinding.FragmentAMapBinding
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MapView

class AMapFragment : Fragment() {
    lateinit var binding: FragmentAMapBinding
    /**
     * Assigned in onViewCreated; reading it earlier, through getAnyMap, the setters or the
     * location button, throws UninitializedPropertyAccessException.
     */
    private lateinit var aMap: AMap
    private var onMapReadyLis: MapView.OnMapReadyLis? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view needs onCreate with the saved state before its map is read on the next
        // line.
        binding.mMapView.onCreate(savedInstanceState)
        aMap = binding.mMapView.map
        MapReadyView.instance.aMap = aMap
        UserCtx.instance.mapReadyView = MapReadyView.instance
        // Called synchronously here, so a listener added after the view is created is stored but
        // never called for this view.
        onMapReadyLis?.onMapReady(MapReadyView.instance)
        setListener()
    }

    private fun setListener() {
        binding.ivLocation.setOnClickListener {
            // Each tap flips the my-location layer: off becomes on and on becomes off.
            aMap.isMyLocationEnabled = !aMap.isMyLocationEnabled
        }
    }

    fun addMapRenderCallback(onMapReadyLis: MapView.OnMapReadyLis) {
        this.onMapReadyLis = onMapReadyLis
    }

    fun getAnyMap(): Any? = aMap

    override fun onResume() {
        super.onResume()
        binding.mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mMapView.onSaveInstanceState(outState)
    }

    /**
     * The map view is destroyed with the fragment's view, so each view created again from the back
     * stack is destroyed in turn.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.mMapView.onDestroy()
    }

    fun setCompassView(enabled: Boolean) {
        aMap.uiSettings.isCompassEnabled = enabled
    }

    fun setScaleControlsEnabled(enabled: Boolean) {
        aMap.uiSettings.isScaleControlsEnabled = enabled
    }

    fun setMyLocationButtonEnabled(enabled: Boolean) {
        // Only shows or hides the button; aMap's own UI settings are not changed.
        binding.ivLocation.isVisible = enabled
    }

    companion object {
        @JvmStatic
        fun newInstance() = AMapFragment()
    }

}
