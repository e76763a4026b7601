/*
 * Callback that ParkRoad.updateMainCar hands unchanged to CarRoadVM, which reports a boolean
 * through it.
 */
package com.zenvitra.map.parkroad

interface OnPrAddCar {
    fun onPrAddCar(isAdd: Boolean)
}
