package com.zenvitra.map

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map2d.OnSdkInitCb
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.ui.MapView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

/** What a host app does: grant, initialize, put a MapView in its layout and wait for onMapReady. */
object Host {
    /**
     * All of these are granted together by init; job1_initDenied marks each one as needing a
     * rationale.
     */
    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun activity(): ActivityController<FragmentActivity> {
        // Clears the ready map a previous test left in the shared UserCtx, so drawing sees no map
        // until this test's view is ready.
        UserCtx.instance.mapReadyView = null
        return Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    /** Initializes the SDK from [activity]; returns the messages the callback got. */
    fun init(activity: FragmentActivity, type: MAP_TYPE, grant: Boolean = true): MutableList<String> {
        ShadowEnvironment.addExternalDir("sdcard") // a device has shared storage
        // With grant false nothing is granted, and the test answers the permission request itself.
        if (grant) shadowOf(activity.application).grantPermissions(*permissions)
        val got = mutableListOf<String>()
        MapSdkInit.initialize(activity, type, object : OnSdkInitCb {
            override fun onInitSuccess() { got.add("success") }
            override fun onInitFailed(msg: String) { got.add(msg) }
        })
        // Runs the work initialization posted, so got holds the callback's message if one came.
        idle()
        return got
    }

    /** A MINE map view of [childType] in a fresh activity, once it is ready. */
    fun mapView(childType: Int = -1, type: MAP_TYPE = MAP_TYPE.MINE): Pair<MapView, MapReadyView?> {
        val activity = activity().get()
        init(activity, type)
        val attrs = Robolectric.buildAttributeSet()
        // -1 leaves the attribute unset. Map2dTest passes 1 for the Unity view and 2 for the road
        // view.
        if (childType != -1) attrs.addAttribute(R.attr.map_child_type, childType.toString())
        val view = MapView(activity, attrs.build())
        var ready: MapReadyView? = null
        view.addMapRenderCallback(object : MapView.OnMapReadyLis {
            override fun onMapReady(mapReadyView: MapReadyView) { ready = mapReadyView }
        })
        // The callback is registered before the view is attached.
        activity.setContentView(view)
        idle()
        // ready stays null if onMapReady did not fire while the looper idled.
        return view to ready
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Polls [get], idling the main looper, until it gives a value or 5 s pass. */
    fun <T : Any> await(get: () -> T?): T {
        // The deadline is on the wall clock: 5000 ms from now.
        val until = System.currentTimeMillis() + 5000
        while (true) {
            // Idles before each check, so posted main-thread work can produce the value.
            idle()
            get()?.let { return it }
            // Throws IllegalStateException("timed out") once the 5 s have passed.
            check(System.currentTimeMillis() < until) { "timed out" }
            // The pause between polls lets work on other threads move on.
            Thread.sleep(10)
        }
    }
}
