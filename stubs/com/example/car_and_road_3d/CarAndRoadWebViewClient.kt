// Stand-in for the client of the 3D road web page (com.example.car_and_road_3d), written from how
// this project calls it. Each call runs `fnName(<JSON args>)` in the page through
// evaluateJavascript and hands `true` to the callback when the page answers "true".
package com.example.car_and_road_3d

import android.util.Base64
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.car_and_road_3d.models.Alarm
import com.example.car_and_road_3d.models.EarlyMarker
import com.example.car_and_road_3d.models.InitRoadRequest
import com.example.car_and_road_3d.models.MainCar
import com.example.car_and_road_3d.models.Participant
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import java.io.InputStream

class CarAndRoadWebViewClient(private val webView: BridgeWebView) {
    private val gson = Gson()
    private var debugLogging = false

    init {
        webView.settings.javaScriptEnabled = true
    }

    fun setDebugLogging(enabled: Boolean) {
        debugLogging = enabled
    }

    fun setWebViewLogging(enabled: Boolean) {
        WebView.setWebContentsDebuggingEnabled(enabled)
    }

    /** Loads the page from [url]; the callback gets true once it has finished loading. */
    fun setApiBaseUrl(url: String, callback: ValueCallback<Boolean>) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                callback.onReceiveValue(true)
            }
        }
        if (debugLogging) Log.d(TAG, "loadUrl $url")
        webView.loadUrl(url)
    }

    fun initCarAndRoad(request: InitRoadRequest, callback: ValueCallback<Boolean>) =
        call("initCarAndRoad", listOf(request), callback)

    fun addMainCar(mainCar: MainCar, callback: ValueCallback<Boolean>) =
        call("addMainCar", listOf(mainCar), callback)

    fun updateMainCar(mainCar: MainCar, callback: ValueCallback<Boolean>) =
        call("updateMainCar", listOf(mainCar), callback)

    fun showWarningCircle(show: Boolean, callback: ValueCallback<Boolean>) =
        call("showWarningCircle", listOf(show), callback)

    fun setDistanceVisible(distance: Double, callback: ValueCallback<Boolean>) =
        call("setDistanceVisible", listOf(distance), callback)

    fun setCameraPosition(position: Double, callback: ValueCallback<Boolean>) =
        call("setCameraPosition", listOf(position), callback)

    fun showWalkLine(show: Boolean, callback: ValueCallback<Boolean>) =
        call("showWalkLine", listOf(show), callback)

    fun showEarlyMarker(marker: EarlyMarker, callback: ValueCallback<Boolean>) =
        call("showEarlyMarker", listOf(marker), callback)

    fun showRadar(show: Boolean, callback: ValueCallback<Boolean>) =
        call("showRadar", listOf(show), callback)

    fun setAlarms(alarmList: List<Alarm>) = call("setAlarms", listOf(alarmList), null)

    fun refreshParticipants(participants: List<Participant>) =
        call("refreshParticipants", listOf(participants), null)

    fun clearAllTargets() = call("clearAllTargets", emptyList(), null)

    /** Sends the model file's bytes to the page as a base64 string. */
    fun preloadMainCar(input: InputStream, callback: ValueCallback<Boolean>) =
        call("preloadMainCar", listOf(base64(input)), callback)

    fun preloadParticipant(
        type: Participant.ParticipantType,
        input: InputStream,
        callback: ValueCallback<Boolean>
    ) = call("preloadParticipant", listOf(type, base64(input)), callback)

    private fun base64(input: InputStream): String =
        Base64.encodeToString(input.use { it.readBytes() }, Base64.NO_WRAP)

    private fun call(fnName: String, args: List<Any>, callback: ValueCallback<Boolean>?) {
        val script = "$fnName(${args.joinToString(",") { gson.toJson(it) }})"
        if (debugLogging) Log.d(TAG, script)
        webView.evaluateJavascript(script) { answer -> callback?.onReceiveValue(answer == "true") }
    }

    companion object {
        private const val TAG = "CarAndRoadWebViewClient"
    }
}
