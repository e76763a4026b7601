/*
 * Hosts a road web view and, once the view exists, attaches a CarAndRoadWebViewClient to the
 * activity-scoped CarRoadVM, hands that view model to the MapReadyView singleton and to ParkRoad,
 * then notifies the ready listener. A listener added after onViewCreated is never called.
 */
package com.zenvitra.map.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zenvitra.map.databinding.FragmentPartRoadBinding
import com.zenvitra.map.parkroad.ParkRoad
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MapView
import com.zenvitra.map.vms.CarRoadVM
import com.example.car_and_road_3d.CarAndRoadWebViewClient

class PartRoadFragment : Fragment() {

    private lateinit var binding: FragmentPartRoadBinding
    /**
     * Scoped to the activity, so other fragments of that activity share this instance and its
     * webViewClient.
     */
    private val carRoadVM: CarRoadVM by activityViewModels()

    companion object{
        @JvmStatic
        fun newInstance() = PartRoadFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartRoadBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setLis()
    }

    private fun initView(){
        // The client is stored before MapReadyView and ParkRoad receive the view model, and the
        // listener fires last, so it finds both in place.
        carRoadVM.webViewClient = CarAndRoadWebViewClient(binding.roadWebview)
        carRoadVM.webViewClient?.apply {
            setDebugLogging(true)
            setWebViewLogging(true)
        }
        MapReadyView.instance.carRoadVM = carRoadVM
        ParkRoad.setCarRoadVM(MapReadyView.instance)
        onMapReadyLis?.onMapReady(MapReadyView.instance)
    }

    fun setRoadBaseUrl(url: String){
        // Does nothing while the view model holds no client, for example before onViewCreated has
        // run.
        carRoadVM.webViewClient?.setApiBaseUrl(url){

        }
    }

    private fun setLis() {

    }

    /**
     * Read only in initView, so only a listener set before the view is created gets notified.
     */
    private var onMapReadyLis: MapView.OnMapReadyLis? = null

    fun addMapRenderCallback(onMapReadyLis: MapView.OnMapReadyLis) {
        this.onMapReadyLis = onMapReadyLis
    }
}
