/*
 * Runs ExampleActivity's whole startup under Robolectric after making the device look as if its
 * user had granted location, phone and storage access. It passes as long as nothing throws.
 */
package com.zenvitra.map.example

import android.Manifest
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Runs the example under Robolectric, granting what a person would grant; it asserts nothing. */
@RunWith(RobolectricTestRunner::class)
class RunExample {
    @Test
    fun run() {
        // Gives the environment a shared external storage directory, as a device has.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        // setup runs create, start and resume, so onCreate initializes the SDK and sets the map
        // view.
        Robolectric.buildActivity(ExampleActivity::class.java).setup()
        // Runs what is queued on the main looper, so callbacks posted during startup are delivered
        // before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
