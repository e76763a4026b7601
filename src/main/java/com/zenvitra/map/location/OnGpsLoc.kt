/*
 * Callback that receives each position as a LocCbM. LocateMap.startLoc takes it, and
 * MineGpsLocation calls it on every location change.
 */
package com.zenvitra.map.location

interface OnGpsLoc {
    fun onGpsLoc(mSLocBean: LocCbM)
}
