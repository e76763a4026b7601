/*
 * Robolectric tests that drive the map's scene helpers and check what reaches each scene. Messages
 * for the 3D player are read back from the "UnityPlayer" log tag. Scripts for the road page are
 * read from the shadow of its WebView. Page replies are played back by hand through the last
 * evaluated callback, so steps that wait on the page only go on after answer(). The FileIoUtils
 * tests work on the app's assets, files and cache folders and on a shadow content resolver.
 */
package com.zenvitra.map

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.util.Base64
import android.webkit.WebView
import com.minedata.minenavi.map.Model
import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.Navigate
import com.zenvitra.map.map3d.*
import com.zenvitra.map.parkroad.*
import com.zenvitra.map.scenario.*
import com.zenvitra.map.scenario.bean.*
import com.zenvitra.map.utils.FileIoUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SceneTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * An asset that must exist in the test assets; its bytes are the sample content for the base64
     * and file tests.
     */
    private val mtl = "models/car_model/gszh_xyz.mtl"

    /** Unity messages since the last call, less "MsgBridge ". */
    private fun sent() = ShadowLog.getLogsForTag("UnityPlayer").map { it.msg.removePrefix("MsgBridge ") }
        .also { ShadowLog.clear() }

    /**
     * Host.mapView(2) opens the road view. The shadow of its road_webview exposes the last
     * evaluated script and its callback.
     */
    private fun road() = shadowOf(Host.mapView(2).first.findViewById<WebView>(R.id.road_webview))

    /** Road view (ParkRoad keeps its VM), then 3D view (UserCtx gets the player). */
    private fun scenes() = road().also { Host.mapView(1); ShadowLog.clear() }

    /**
     * Null until any script has run. Each new script replaces the one before, so checks must come
     * after every single call.
     */
    private val ShadowWebView.js: String? get() = lastEvaluatedJavascript
    /**
     * Only the callback of the latest script can be reached, so a reply must be given before the
     * next script is sent. Passing "false" plays a page that refuses.
     */
    private fun ShadowWebView.answer(value: String = "true") = lastEvaluatedJavascriptCallback.onReceiveValue(value)
    /**
     * Checks only the last script left by call. Scripts sent earlier inside call are not seen.
     */
    private fun ShadowWebView.sends(js: String, call: () -> Unit) { call(); assertEquals(js, this.js) }

    /**
     * lng is lat + 90, so one number fixes both coordinates; for example, lat 30.0 gives lng 120.0
     * in the expected JSON.
     */
    private fun rp(lat: Double, b: Float) = RoadPos().apply { this.lat = lat; lng = lat + 90; bearing = b }
    private fun vp(lat: Double, h: Double) = VehiclePos().apply { this.lat = lat; lng = lat + 90; heading = h }
    /**
     * The expected road script, from a start point to an end point, with each lng again lat + 90.
     */
    private fun init(a: Double, b: Double) = """initCarAndRoad({"startLat":$a,"startLng":${a + 90},"endLat":$b,"endLng":${b + 90}})"""
    private fun car(fn: String, lat: Double, b: Float) = """$fn({"position":{"lat":$lat,"lng":${lat + 90}},"bearing":$b})"""
    /**
     * Every target sits at 30/120 with heading 45. Only the id and the type vary.
     */
    private fun pc(id: String, type: Int = 1) = Percept().apply { ptcid = id; pType = type; lat = 30.0; lon = 120.0; heading = 45.0 }

    @Test
    fun job17_threeHighMapSendsToMsgBridge() {
        Host.mapView(1)
        ThreeHighMap.setTileInit(1)
        ThreeHighMap.setCarPosition(90.0, 30.0, 120.0, 5.0)
        ThreeHighMap.setCarPosition(HighPos())
        ThreeHighMap.setCarBottomCircle(true)
        ThreeHighMap.setCarRadarDirection(3)
        ThreeHighMap.setCarNavPath(listOf(AllLine(30.0, 120.0)), drawpassed = false)
        ThreeHighMap.setCarNavPath(CarNavPath())
        ThreeHighMap.setAlertPath(listOf(AlertLine(30.0, 120.0)), 2)
        ThreeHighMap.setPtcData(listOf(UnityPtc()))
        ThreeHighMap.setWarnPtc(listOf(WarnPtc().apply { ptcid = "w" }))
        ThreeHighMap.clearPtcData()
        ThreeHighMap.setCameraAngle()
        ThreeHighMap.parkRoundLight("A1")
        ThreeHighMap.setParkRever(ReverCar())
        ThreeHighMap.setParkComplete(true)
        ThreeHighMap.setParkStatu(ParkStatu(listOf(Spinfo())))
        ThreeHighMap.setLockStatus(LockStatu())
        val got = sent()
        assertEquals("SetTileInit SetCarPosition SetCarPosition SetCarBottomCircle SetCarRadarDirection SetCarNavPath " +
            "SetCarNavPath SetAlertPath SetPtcData SetWarnPre ClearAllPtcData SetCameraAngle parkRoundLight SetParking " +
            "SetParkComplete SetSpaceParkStatu SetLockStatus", got.joinToString(" ") { it.substringBefore(' ') })
        assertTrue(got[0].contains(""""host":"https://map-tiles.example:13443""""))
        // The arguments 90.0, 30.0, 120.0 and 5.0 come out as heading, lat, lon and evel.
        assertEquals("""SetCarPosition {"evel":5.0,"heading":90.0,"lat":30.0,"lon":120.0}""", got[1])
        // When no colours are given, the path is sent with through 8e959e and notthrough 2868D8.
        assertTrue(got[5].contains(""""lines":[{"lat":30.0,"lon":120.0}],"through":"8e959e","notthrough":"2868D8","drawpassed":false"""))
        assertEquals("""SetWarnPre [{"ptcid":"w","aniTime":0,"isFlash":false,"isRed":false}]""", got[9])
        // Indices 10 to 12 cover the clear, the default camera angle of 30.0 and the round light.
        assertEquals(listOf("ClearAllPtcData {}", "SetCameraAngle 30.0", """parkRoundLight {"spaceCode":"A1"}"""),
            got.subList(10, 13))
    }

    @Test
    fun threeHighMapGuardedCallsNeedPlayer() {
        Host.init(Host.activity().get(), MAP_TYPE.MINE)
        ThreeHighMap.setCarPosition(90.0, 30.0, 120.0, 5.0)
        ThreeHighMap.setCarPosition(HighPos())
        ThreeHighMap.setCarNavPath(CarNavPath())
        ThreeHighMap.setPtcData(emptyList())
        ThreeHighMap.setWarnPtc(emptyList())
        ThreeHighMap.setCarBottomCircle(false) // not guarded
        assertEquals(listOf("""SetCarBottomCircle {"isOn":false}"""), sent())
    }

    @Test
    fun job18_parkRoadReachesPage() {
        val road = road()
        val added = mutableListOf<Boolean>()
        val cb = object : OnPrAddCar { override fun onPrAddCar(isAdd: Boolean) { added += isAdd } }
        ParkRoad.updateMainCar(rp(30.0, 0f), cb)
        assertNull(road.js)
        road.sends(init(30.0, 30.5)) { ParkRoad.updateMainCar(rp(30.5, 90f), cb) }
        road.sends(car("addMainCar", 30.5, 90f)) { road.answer() }
        road.answer("false") // not added: the next update adds it again
        road.sends(init(30.0, 30.6)) { ParkRoad.updateMainCar(rp(30.6, 90f), cb) }
        road.sends(car("addMainCar", 30.6, 90f)) { road.answer() }
        road.answer()
        // The callback gets one value per add answer: false for the refused add, then true.
        assertEquals(listOf(false, true), added)
        road.sends(init(30.0, 31.0)) { ParkRoad.updateMainCar(rp(31.0, 95f), cb) }
        road.sends(car("updateMainCar", 31.0, 95f)) { road.answer() }
        road.sends(init(31.0, 31.5)) { ParkRoad.updateMainCar(rp(31.5, 95f), cb) }
        road.sends("showWarningCircle(true)") { ParkRoad.showWarningCircle(true) }
        road.sends("setDistanceVisible(12.5)") { ParkRoad.setDistanceVisible(12.5) }
        road.sends("setCameraPosition(3.0)") { ParkRoad.setCameraPosition(3.0) }
        road.sends("showWalkLine(false)") { ParkRoad.showWalkLine(false) }
        road.sends("""setAlarms([{"participantId":"p1","alarm":true,"time":3}])""") { ParkRoad.warnAlerm("p1", true, 3) }
        // Padding is dropped, so the prefix check compares only the data characters of the encoded
        // asset.
        val b64 = Base64.encodeToString(app.assets.open(mtl).use { it.readBytes() }, Base64.NO_WRAP).trimEnd('=')
        ParkRoad.preloadMainCar(app.assets, mtl)
        assertTrue(road.js!!.startsWith("preloadMainCar(\"$b64"))
        ParkRoad.preloadParticipant(app.assets, mtl, PartType.PEOPLE)
        // The participant type comes first, then the model data.
        assertTrue(road.js!!.startsWith("preloadParticipant(\"PEOPLE\",\"$b64"))
    }

    @Test
    fun parkRoadMarkerAndTargetRules() {
        val road = road()
        // Only these markers are checked: -1, 1, 2 and 3 map to named markers, and 0 and 4 both
        // map to DEFAULT.
        mapOf(-1 to "NONE", 1 to "JIE_BING", 2 to "SHI_GONG", 3 to "MAN_XING", 0 to "DEFAULT", 4 to "DEFAULT")
            .forEach { (m, e) -> road.sends("showEarlyMarker(\"$e\")") { ParkRoad.showMarker(m) } }
        // ptcType 2 becomes PEOPLE, while 1 and also 7 become CAR.
        ParkRoad.upDatePreTarget(listOf(2, 1, 7).map { PtcBean().apply { ptcType = it } })
        assertEquals(listOf("PEOPLE", "CAR", "CAR"), Regex(""""ptcType":"(\w+)"""").findAll(road.js!!).map { it.groupValues[1] }.toList())
        road.sends("clearAllTargets()") { ParkRoad.upDatePreTarget(emptyList()) }
    }

    @Test
    fun job19_cuscVehicleMovesInEachScene() {
        val road = scenes()
        val map = Host.mapView().second!!.mMineMap!!
        Navigate.isStartNai = false
        // After deleteCarModel, moves are dropped until resumeCarMove.
        CuscVehicle.deleteCarModel()
        CuscVehicle.moveCar(vp(30.0, 90.0), 1)
        assertEquals(0, sent().size) // deleted: moves ignored
        CuscVehicle.resumeCarMove()
        CuscVehicle.moveCar(vp(30.0, 90.0), 1)
        assertEquals(listOf("""SetCarPosition {"evel":20.80189,"heading":90.0,"lat":30.0,"lon":120.0}"""), sent())
        // As with ParkRoad, the first scene-2 move only stores the point, and the second sends
        // initCarAndRoad.
        CuscVehicle.moveCar(vp(30.0, 90.0), 2)
        road.sends(init(30.0, 30.5)) { CuscVehicle.moveCar(vp(30.5, 90.0), 2) }
        VehicleModel.upMyLocCarModel(0.0, 0.0, 0f) // no fix yet: no car, tried again on the next
        CuscVehicle.moveCar(vp(30.0, 90.0), 3)
        // Waits until exactly one Model overlay is on the map.
        val model = Host.await { map.overlays.filterIsInstance<Model>().singleOrNull() }
        for (lat in listOf(30.01, 30.02, 30.03)) {
            Thread.sleep(500) // each move spans the time since the one before; the car ends next to the fix
            CuscVehicle.moveCar(vp(lat, 45.0), 3)
            Thread.sleep(100)
            // Fixes are 0.01 apart, so 100 ms in the car must still be more than half the way off.
            assertTrue(Math.abs(model.position.latitude - lat) > 0.005) // still on its way
            // A heading h is expected to show as -(h + 180), so 45 shows as -225, and 60 shows as
            // -240 further down.
            Host.await { model.takeIf { Math.abs(it.position.latitude - lat) < 0.0005 && it.heading == -225f } }
        }
        Thread.sleep(1500) // a pause, then fixes closer together: the car still stands at the last one
        for ((lat, h) in listOf(30.04 to 50.0, 30.05 to 55.0, 30.06 to 60.0)) { CuscVehicle.moveCar(vp(lat, h), 3); Thread.sleep(200) }
        Thread.sleep(2500) // past the span that followed the pause
        assertEquals(30.06, model.position.latitude, 0.002) // the last point is one 20 ms step short of the fix
        assertEquals(-240f, model.heading)
        // A path with lines is sent with its lines first. The cleared path starts with through, as
        // checked below.
        CuscVehicle.setCarNaiPath(CarNavPath().apply { lines = listOf(AllLine(30.0, 120.0)) })
        CuscVehicle.clearCarNaiPath()
        val paths = sent()
        assertTrue(paths[0].startsWith("""SetCarNavPath {"lines":[{"lat":30.0,""") && paths[1].startsWith("""SetCarNavPath {"through""""))
        // After stopCar, moves are dropped, as after deleteCarModel.
        CuscVehicle.stopCar()
        CuscVehicle.moveCar(vp(31.0, 0.0), 1)
        assertEquals(0, sent().size)
        CuscVehicle.deleteCarModel()
        assertTrue(map.overlays.none { it is Model })
    }

    @Test
    fun job20_perceptionReachesBothScenes() {
        val road = scenes()
        PerceptionManager.upPerception(listOf(pc("t1", 2)), 3)
        assertEquals("""refreshParticipants([{"ptcId":"t1","ptcType":"PEOPLE","position":{"lat":30.0,"lng":120.0},""" +
            """"heading":45.0}])""", road.js)
        assertEquals(listOf("""SetPtcData {"ptcList":[{"ptcid":"t1","pType":2,"lat":30.0,"lon":120.0,"heading":45.0}]}"""), sent())
        PerceptionManager.clearAllPerception()
        assertEquals("clearAllTargets()", road.js)
        assertEquals(listOf("""SetPtcData {"ptcList":[]}"""), sent())
    }

    @Test
    fun perceptionUpSoapRouting() {
        val road = scenes()
        PerceptionManager.upPerception(listOf(pc("a")), 1) // page only
        val page = road.js!!
        assertTrue(page.contains(""""ptcId":"a"""") && sent().isEmpty())
        PerceptionManager.upPerception(listOf(pc("b")), 2) // scene only
        // An unchanged last script means nothing was evaluated.
        assertEquals(page, road.js)
        assertTrue(sent().single().contains(""""ptcid":"b""""))
        PerceptionManager.upPerception(listOf(pc("c")), 4) // neither
        assertTrue(page == road.js && sent().isEmpty())
    }

    @Test
    fun job21_v2xWarningToBothScenes() {
        val road = scenes()
        road.sends("""setAlarms([{"participantId":"p1","alarm":true,"time":3}])""") { V2xWarn.setWarning("p1", 3, 4) }
        assertEquals(listOf("""SetWarnPre [{"ptcid":"p1","aniTime":3,"isFlash":true,"isRed":true}]"""), sent())
        road.sends("showRadar(true)") { Host.idle() }
        assertEquals(listOf("""SetCarRadarDirection {"dirent":4}""", """SetCarBottomCircle {"isOn":true}"""), sent())
        road.sends("showRadar(false)") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        assertEquals(listOf("""SetCarBottomCircle {"isOn":false}""", """SetCarRadarDirection {"dirent":0}"""), sent())
        road.sends("""setAlarms([{"participantId":"p1","alarm":false,"time":0}])""") { V2xWarn.stopWarning() }
        assertEquals(listOf("""SetWarnPre [{"ptcid":"p1","aniTime":0,"isFlash":false,"isRed":false}]"""), sent())
        road.sends("showEarlyMarker(\"JIE_BING\")") { V2xWarn.setWarnMark(1) }
    }

    @Test
    fun v2xTimeZeroIsRedWithoutFlashOrAlarm() {
        val road = scenes()
        val ids = listOf("a", "b")
        for (time in listOf(0, 7)) {
            val on = time > 0
            road.sends("setAlarms([" + ids.joinToString(",") { """{"participantId":"$it","alarm":$on,"time":$time}""" } +
                "])") { V2xWarn.setWarningBatch(ids, time) }
            assertEquals("SetWarnPre [" + ids.joinToString(",") {
                """{"ptcid":"$it","aniTime":$time,"isFlash":$on,"isRed":true}""" } + "]", sent().single())
        }
    }

    @Test
    fun job24_fileIoUtils() = runBlocking {
        val text = app.assets.open(mtl).use { String(it.readBytes()) }
        val lines = mutableListOf<String>()
        // The result 1 means the lines were read. The lines equal the text without its trailing
        // whitespace, so no empty last line is added.
        assertEquals(1, FileIoUtils.getAssetMock(app, mtl, lines))
        assertEquals(text.trimEnd().lines(), lines)
        // The content is the lines joined with no separator.
        assertEquals(lines.joinToString(""), FileIoUtils.getAssetContent(app, mtl))
        assertEquals(text, FileIoUtils.getAsset(app, mtl)) // assets still open
        // assetFilePath needs this folder; without it, it gives "" as the failure test shows.
        File(app.filesDir, "models/car_model").mkdirs()
        val copy = File(FileIoUtils.assetFilePath(app, mtl))
        assertEquals(text, copy.readText())
        val img = FileIoUtils.copyHeImgFileToPath(app, "a.jpg", copy)!!
        // The copy goes to externalCacheDir/xunhepic under the given name.
        assertEquals(File(app.externalCacheDir, "xunhepic/a.jpg"), img)
        assertArrayEquals(text.toByteArray(), FileIoUtils.readFileToByte(img))
        File(app.cacheDir, "c.bin").writeBytes(ByteArray(1000))
        // copy and img hold the same bytes, so copy.length() also gives img's size. The expected
        // total is one file of that size plus the 1000-byte c.bin.
        assertEquals(copy.length() + 1000, FileIoUtils.getTotalCacheSize(app))
        FileIoUtils.deleteTotalCacheSize(app)
        assertEquals(0L, FileIoUtils.getTotalCacheSize(app))
    }

    @Test
    fun fileIoFailuresGiveEmptyResults() = runBlocking {
        // In this test models/car_model was not created under filesDir.
        assertEquals("", FileIoUtils.assetFilePath(app, mtl)) // no folder
        assertEquals("", FileIoUtils.getAsset(app, "none.txt"))
        assertEquals(0, FileIoUtils.getAssetMock(app, "none.txt", mutableListOf()))
        val missing = File(app.filesDir, "none.jpg")
        assertNull(FileIoUtils.copyHeImgFileToPath(app, "b.jpg", missing))
        assertNull(FileIoUtils.readFileToByte(missing))
    }

    @Test
    fun formatSizeUnits() {
        val k = 1024.0
        // Below 1024 the size stays in Byte with one decimal. KB, GB and TB use two decimals,
        // while MB is expected with one.
        assertEquals(listOf("1023.0Byte", "1.00KB", "1.50KB", "5.0MB", "1.50GB", "2.00TB"),
            listOf(1023.0, k, 1.5 * k, 5 * k * k, 1.5 * k * k * k, 2 * k * k * k * k).map { FileIoUtils.getFormatSize(it) })
    }

    @Test
    fun saveBitmapGoesToMediaStore() {
        val resolver = shadowOf(app.contentResolver)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The stream is registered for the row URI ending in /1, so the bytes written to the
        // inserted image can be measured.
        val out = ByteArrayOutputStream().also { resolver.registerOutputStream(Uri.parse("${Media.EXTERNAL_CONTENT_URI}/1"), it) }
        FileIoUtils.saveBitmapToGalley(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val v = resolver.insertStatements.single().contentValues
        // The image is inserted under the name firend.jpg in DCIM.
        assertEquals(listOf("firend.jpg", "DCIM"), listOf(v.getAsString(Media.DISPLAY_NAME), v.getAsString(Media.RELATIVE_PATH)))
        assertTrue(out.size() > 0)
    }
}
