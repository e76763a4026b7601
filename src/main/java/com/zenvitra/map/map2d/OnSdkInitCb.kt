/*
 * Callback through which MapSdkInit reports SDK initialisation success or a failure message.
 */
package com.zenvitra.map.map2d

interface OnSdkInitCb {
    fun onInitSuccess()
    fun onInitFailed(msg: String)
}
