/*
 * A layout that shows one map fragment inside frame_layout. It picks the fragment from two values:
 * the map type taken from MapSdkInit and the map_child_type XML attribute. Each constructor reads
 * both values, inflates the layout and commits a fragment transaction. The public methods use the
 * same pair to pass callbacks and settings to a fragment. However, the three control toggles
 * choose by map type alone, so under MINE they always go to foreMapFragment.
 */
package com.zenvitra.map.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.zenvitra.map.R
import com.zenvitra.map.databinding.MultiViewBinding
import com.zenvitra.map.fragments.AMapFragment
import com.zenvitra.map.fragments.ForeMapFragment
import com.zenvitra.map.fragments.PartRoadFragment
import com.zenvitra.map.fragments.SharedVm
import com.zenvitra.map.fragments.UnityFragment
import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit

class MapView : LinearLayout {

    /**
     * Set in init, which every constructor calls.
     */
    private lateinit var binding: MultiViewBinding

    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    /**
     * Each fragment is built on first use, so a forwarding method can create a fragment that is
     * not the one shown.
     */
    private val foreMapFragment by lazy { ForeMapFragment.newInstance() }
    private val unityFragment by lazy { UnityFragment.newInstance() }
    private val partRoadFragment by lazy { PartRoadFragment.newInstance() }
    private val aMapFragment by lazy { AMapFragment.newInstance() }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

        val a = context.obtainStyledAttributes(attrs, R.styleable.MapMultiView, defStyle, 0)

        // If the attribute is absent, childType keeps its initial value of -1.
        if (a.hasValue(R.styleable.MapMultiView_map_child_type)) {
            childType = a.getInt(R.styleable.MapMultiView_map_child_type, -1)
        }
        a.recycle()


        mapType = MapSdkInit.mapType.ordinal
        binding = MultiViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        loadMapFragment()
    }

    /**
     * For a class without a primary constructor, these initializers run before the constructor
     * body calls init, so they never overwrite the values that init sets.
     */
    private var mapType = -1
    private var  childType = -1

    //MINE(0),AMAP(1);
    private fun loadMapFragment(){
        val ctx = context

        // If the context is not a FragmentActivity, no fragment is loaded.
        if (ctx is FragmentActivity) {
            val ft = ctx.supportFragmentManager.beginTransaction()
            // Under MINE, childType -1, 1 and 2 show the fore map, Unity and part-road fragments;
            // any other value, such as 3, commits an empty transaction.
            if(mapType == MAP_TYPE.MINE.ordinal){
                if(childType == -1){
                    ft.replace(R.id.frame_layout, foreMapFragment)
                }else if(childType == 1){
                    ft.replace(R.id.frame_layout, unityFragment)
                }else if(childType == 2){
                    ft.replace(R.id.frame_layout, partRoadFragment)
                }
            }else if(mapType == MAP_TYPE.AMAP.ordinal){
                // Under AMAP, childType 1 and 2 add nothing, and every other value shows
                // aMapFragment.
                if(childType == -1){
                    ft.replace(R.id.frame_layout, aMapFragment)
                }else if(childType == 1){


                }else if(childType == 2){


                }else{
                    ft.replace(R.id.frame_layout, aMapFragment)
                }
            }
            // FragmentTransaction.commit schedules the change; it does not apply it at once.
            ft.commit()
        }
    }

    /**
     * Under AMAP every childType goes to aMapFragment, including 1 and 2, for which
     * loadMapFragment added no fragment.
     */
    fun addMapRenderCallback(onMapReadyLis: OnMapReadyLis){

        if(mapType == MAP_TYPE.MINE.ordinal){
            if(childType == -1){
                foreMapFragment.addMapRenderCallback(onMapReadyLis)
            }else if(childType == 1){
                unityFragment.addMapRenderCallback(onMapReadyLis)
            }else if(childType == 2){
                partRoadFragment.addMapRenderCallback(onMapReadyLis)
            }
        }else if(mapType == MAP_TYPE.AMAP.ordinal){
            aMapFragment.addMapRenderCallback(onMapReadyLis)
        }
    }

    /**
     * Only the MINE part-road fragment (childType 2) takes a base URL; in every other case the
     * call does nothing.
     */
    fun setRoadBaseUrl(url: String){
        if(mapType == MAP_TYPE.MINE.ordinal){
            if(childType == 2){
                partRoadFragment.setRoadBaseUrl(url)
            }
        }
    }

    /**
     * Returns non-null only for MINE with childType 1, the Unity fragment.
     */
    fun getMapSharedVm(): SharedVm?{
        if(mapType == MAP_TYPE.MINE.ordinal){
            if(childType == 1){
                return unityFragment.mapSharedVm
            }else{
                return null
            }
        }else{
            return null
        }


    }

    interface OnMapReadyLis {
        fun onMapReady(mapReadyView: MapReadyView)
    }

    // 设置是否显示指南针
    fun setCompassView(show: Boolean){
        // Chosen by map type alone, whatever the childType.
        if(mapType == MAP_TYPE.MINE.ordinal){
            foreMapFragment.setCompassView(show)
        }else if(mapType == MAP_TYPE.AMAP.ordinal){
            aMapFragment.setCompassView(show)
        }
    }

    //设置是否显示比例尺
    fun setScaleControlsEnabled(bool: Boolean){
        if(mapType == MAP_TYPE.MINE.ordinal){
            foreMapFragment.setScaleControlsEnabled(bool)
        }else  if(mapType == MAP_TYPE.AMAP.ordinal){
            aMapFragment.setScaleControlsEnabled(bool)
        }
    }

    //设置是否显示我的位置按钮
    fun setMyLocationButtonEnabled(bool: Boolean){
        if(mapType == MAP_TYPE.MINE.ordinal){
            foreMapFragment.setMyLocationButtonEnabled(bool)
        }else  if(mapType == MAP_TYPE.AMAP.ordinal){
            aMapFragment.setMyLocationButtonEnabled(bool)
        }
    }


}
