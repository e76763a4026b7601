/*
 * Checks two things. First, MINE initialization with permissions granted reports success and makes
 * the WMS URL set beforehand the SDK's style URL at index 6. Second, a default map view becomes
 * ready with a MINE map.
 */
package com.zenvitra.map

import com.zenvitra.map.map2d.MAP_TYPE
import com.minedata.minenavi.SDKInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    @Test
    fun job1_initMineGranted() {
        com.zenvitra.map.map2d.MapSdkInit.setWmsUrl("http://localhost/wmts")
        val got = Host.init(Host.activity().get(), MAP_TYPE.MINE)
        assertEquals(listOf("success"), got)
        assertEquals("http://localhost/wmts", SDKInitializer.getStyleUrl(6))
    }

    @Test
    fun job2_mapViewReady() {
        val (_, ready) = Host.mapView()
        assertNotNull(ready?.mMineMap)
    }
}
