/*
 * Process-wide holder of a UnityPtc list, null until assigned, through one lazily built instance.
 */
package com.zenvitra.map.map3d

class PtcData  {
    var ptcList:List<UnityPtc>? = null

    companion object {
        val instance: PtcData by lazy {
            PtcData()
        }
    }
}
