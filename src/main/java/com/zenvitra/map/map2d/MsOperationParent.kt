package com.zenvitra.map.map2d

import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.utils.ToastHelper

open class MsOperationParent {
    /**
     * Returns null without a toast when no context was stored, and with a toast when onMapReady
     * has not yet stored the view.
     */
    fun getMapReadView(): MapReadyView? {
        if (UserCtx.getInstance().mContext == null)
            return null

        if (UserCtx.getInstance().mapReadyView == null) {
            ToastHelper.showShort(UserCtx.getInstance().mContext!!, "请onMapReady回调完成")
            return null
        }
        return UserCtx.getInstance().mapReadyView
    }

    /**
     * 判断是否已加载UnityPlayer
     * @return Boolean
     */
    fun isLoadUnityPlayer(): Boolean {
        // False both when no view is ready and when the view has no UnityPlayer.
        return UserCtx.getInstance().mapReadyView?.mUnityPlayer != null
    }

}
