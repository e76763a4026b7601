/*
 * Gives subclasses access to the shared map view held in UserCtx, and reports whether a Unity
 * player is attached to it.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.utils.ToastHelper

open class MsOperationParent {
    /**
     * Yields null without a message when no context is stored, and null with a short toast on
     * every read made before the map-ready view is set.
     */
    val mapReadView: MapReadyView?
        get() {
        if (UserCtx.instance.mContext == null)
            return null

        if (UserCtx.instance.mapReadyView == null) {
            ToastHelper.showShort(UserCtx.instance.mContext!!, "请onMapReady回调完成")
            return null
        }
        return UserCtx.instance.mapReadyView
    }

    /**
     * 判断是否已加载UnityPlayer
     * @return Boolean
     */
    fun isLoadUnityPlayer(): Boolean {
        return UserCtx.instance.mapReadyView?.mUnityPlayer != null
    }

}
