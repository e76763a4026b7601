/*
 * Shows driving navigation on its own map. It reads start, end and stops from the intent, plans a
 * route once its map view is ready, starts navigation on that route and feeds navigation events
 * into the panel. While it lives, the shared MapReadyView and UserCtx point at this screen's map,
 * so it saves the host's map when constructed and puts it back in onDestroy. Arrival, the
 * navigation's own end and a confirmed exit dialog each end navigation and finish the activity.
 */
package com.zenvitra.map.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitra.map.databinding.ActivityMineNaiDirBinding
import com.zenvitra.map.map2d.Navigate
import com.zenvitra.map.map2d.PathPlanning
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.map2d.cdata.DriverRouteBean
import com.zenvitra.map.map2d.inters.OnComCan
import com.zenvitra.map.map2d.inters.OnDriveRoute
import com.zenvitra.map.map2d.inters.OnNaviPresenterListener
import com.zenvitra.map.map2d.mine.MineNai
import com.zenvitra.map.map2d.mine.MineNaiParams
import com.zenvitra.map.ui.dialog.ExitNaiDialog
import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections

/**
 * 直接导航页: plans the route of the "mineNaiParams" extra on the 2D map, takes it, and shows the
 * navigation on the my_navi_view panel.
 */
class MineNaiDirActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMineNaiDirBinding

    /** The host's map in the shared MapReadyView before this screen's map takes it; put back in onDestroy. */
    private val hostMap = MapReadyView.instance.run { Triple(fMapView, mMineMap, UserCtx.instance.mapReadyView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineNaiDirBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra the screen finishes at once and registers no listener.
        val params = intent.getParcelableExtra<MineNaiParams>("mineNaiParams") ?: return finish()
        // naviListener is a property built at construction, so it exists here although it is
        // declared below.
        Navigate.addNaviListener(naviListener)
        binding.mapMultiView.addMapRenderCallback(object : MapView.OnMapReadyLis {
            override fun onMapReady(mapReadyView: MapReadyView) {
                PathPlanning.drivingPathPlanning(
                    params.starPoint, params.startName, params.endPoint, params.endName, params.ways,
                    object : OnDriveRoute {
                        override fun onDriverRoute(driverRouteBean: DriverRouteBean) {
                            // Navigation starts on this screen's map from the planned route, and
                            // is passed the params' start point.
                            MineNai.startNaviFormRouteBase(driverRouteBean.routeBase, params.starPoint, mapReadyView)
                        }
                    })
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Putting the host's map back means later drawing and planning go to the host's map, not
        // to this destroyed screen's.
        MapReadyView.instance.fMapView = hostMap.first
        MapReadyView.instance.mMineMap = hostMap.second
        UserCtx.instance.mapReadyView = hostMap.third
    }

    /**
     * Shared by the exit dialog's confirm, arrival and the end event.
     */
    private fun endNavi() {
        Navigate.endNavi()
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does not leave directly; cancel keeps navigating.
        ExitNaiDialog().apply {
            onComCan = object : OnComCan {
                override fun onComfirm() = endNavi()
                override fun onCancel() {}
            }
        }.show(supportFragmentManager, "exitNai")
    }

    private val naviListener = object : OnNaviPresenterListener {
        override fun onTracking(ratio: Float) = binding.layoutNavi.horCarTmc.updateRatio(ratio)
        override fun onSmoothTracking(data: SmoothNaviData) {}
        override fun onDataUpdated(naviProgressData: NaviProgressData) {}
        override fun onTiBarUpdated(tmcSections: TmcSections) = binding.layoutNavi.horCarTmc.setTmcSections(tmcSections)
        override fun onTextChanged(guidanceText: GuidanceText) {}
        override fun onDistanceChanged(distance: Int) {
            // The distance is shown with the 米 suffix.
            binding.layoutNavi.tvTurnDistance.text = "${distance}米"
        }
        override fun onArriveDestination() = endNavi()
        override fun onNaviEnded() = endNavi()
    }
}
