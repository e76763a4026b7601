/*
 * Embeds a UnityPlayer in a full-size FrameLayout and forwards start, resume, pause and stop to
 * it. The player is built in onCreate, added in onCreateView and removed in onDestroyView, so one
 * player outlives view re-creation. Once the view exists it is registered with MapReadyView, which
 * is linked into UserCtx, and the ready listener is notified.
 */
package com.zenvitra.map.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MapView
import com.unity3d.player.UnityPlayer

class UnityFragment : Fragment() {
    private lateinit var frameLayout: FrameLayout
    /**
     * Created in onCreate, which precedes every lifecycle override that uses it.
     */
    private lateinit var mUnityPlayer: UnityPlayer
    override fun onResume() {
        super.onResume()
        mUnityPlayer.onResume()
    }

    override fun onStart() {
        super.onStart()
        mUnityPlayer.onStart()
    }

    override fun onPause() {
        super.onPause()
        mUnityPlayer.onPause()
    }

    override fun onStop() {
        super.onStop()
        mUnityPlayer.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets a later onCreateView add the same player to a new FrameLayout, since a
        // view that still has a parent cannot be added again.
        frameLayout.removeView(mUnityPlayer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The player fills the container.
        frameLayout.addView(mUnityPlayer, layoutParams)
        return frameLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUnityPlayer = UnityPlayer(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUnityPlayer.requestFocus()
        mUnityPlayer.isFocusableInTouchMode = true
        MapReadyView.instance.mUnityPlayer = mUnityPlayer
        UserCtx.instance.mapReadyView = MapReadyView.instance

        // Runs only if addMapRenderCallback was called before onViewCreated.
        onMapReadyLis?.onMapReady(MapReadyView.instance)
        // Tied to viewLifecycleOwner, so the observer ends in onDestroyView and is re-added with
        // each new view, receiving the latest value on attach.
        sharedVm.hasFocus.observe(viewLifecycleOwner) {
            mUnityPlayer.windowFocusChanged(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = UnityFragment()
    }

    private var onMapReadyLis: MapView.OnMapReadyLis? = null

    fun addMapRenderCallback(
        onMapReadyLis: MapView.OnMapReadyLis
    ) {
        this.onMapReadyLis = onMapReadyLis
    }

    private val sharedVm: SharedVm by activityViewModels()

    /**
     * Exposes the same activity-scoped instance to callers outside the fragment.
     */
    val mapSharedVm: SharedVm
        get() = sharedVm

}
