/*
 * Starts the chosen map SDK only after runtime permissions are granted. initialize stores the
 * callback, context and map type in the shared UserCtx singleton. requestPers then asks for
 * location, phone-state and storage permissions through PermissionX, and only a full grant leads
 * on to mapTypeInit, which configures either the AMAP or the MINE SDK. Results reach the caller
 * only through the stored OnSdkInitCb. setWmsUrl must be called before mapTypeInit runs for the
 * style URL to take effect.
 */
package com.zenvitra.map.map2d

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.MapsInitializer
import com.zenvitra.map.location.LocateMap
import com.minedata.minenavi.SDKInitializer
import com.permissionx.guolindev.PermissionX

object MapSdkInit {
    /**
     * Only one callback is kept; a later initialize call replaces it, and every success and
     * failure report goes through whichever one was stored last.
     */
    private var onSdkInitCb: OnSdkInitCb? = null

    //地图初始化
    fun initialize(context: Context, map_type: MAP_TYPE, onSdkInitCb: OnSdkInitCb) {
        this.onSdkInitCb = onSdkInitCb
        UserCtx.instance.mContext = context
        UserCtx.instance.map_type = map_type
        // Initialization goes only through the permission request; if the context is not a
        // FragmentActivity, the permissions cannot be asked for and the failure callback fires.
        requestPers()
    }

    /**
     * Read from UserCtx on every access, so the other facade objects dispatch on whatever type the
     * last initialize call set.
     */
    val mapType get() = UserCtx.instance.map_type

    //设置WMTS地图样式地址
    fun setWmsUrl(wmtsUrl: String) {
        UserCtx.instance.wmtsUrl = wmtsUrl
    }

    /**
     * 根据初始化的地图类型设置相关
     */
    private fun mapTypeInit() {
        val ctx = UserCtx.instance.mContext
        when (UserCtx.instance.map_type) {
            MAP_TYPE.AMAP -> {
                MapsInitializer.updatePrivacyShow(ctx, true, true)
                MapsInitializer.updatePrivacyAgree(ctx, true)
                // For AMAP only the privacy flags are set here; the callback then receives a
                // failure message rather than a success.
                onSdkInitCb?.onInitFailed("高德不支持api初始化")
            }

            MAP_TYPE.MINE -> {
                // Location tracking is set up and started before the MINE SDK's own initialisation
                // call.
                LocateMap.initLoc()
                LocateMap.startLoc(null)
                SDKInitializer.debug(false)
                SDKInitializer.setAgreePrivacy(true)

                // An empty URL leaves the SDK style untouched.
                if (!UserCtx.instance.wmtsUrl.isEmpty()) {
                    SDKInitializer.setStyleUrl(6, UserCtx.instance.wmtsUrl)
                }
                // Success or failure arrives asynchronously from the SDK and is forwarded
                // unchanged to the stored callback.
                SDKInitializer.initialize(ctx, object : SDKInitializer.InitListener {
                    override fun onInitSuccess() {
                        onSdkInitCb?.onInitSuccess()
                    }

                    override fun onInitFailed(msg: String) {
                        onSdkInitCb?.onInitFailed(msg)
                    }
                })
            }
        }
    }

    /**
     * 权限请求
     */
    private fun requestPers() {
        if (UserCtx.instance.mContext is FragmentActivity) {
            val pers = mutableListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // On Android 11 (API 30) and above MANAGE_EXTERNAL_STORAGE is requested; below that
            // READ_EXTERNAL_STORAGE is requested instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                pers.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                pers.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            PermissionX.init((UserCtx.instance.mContext as FragmentActivity)).permissions(
                pers
            ).onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "需要同意以下授权才能正常使用", "好的", "取消")
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // Reached only when every listed permission is granted; a single denial takes
                    // the failure branch instead.
                    mapTypeInit()
                } else {
                    onSdkInitCb?.onInitFailed("权限被拒")
                }
            }
        } else {
            onSdkInitCb?.onInitFailed("权限被拒")
        }
    }
}
