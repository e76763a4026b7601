/*
 * Holds one immutable on/off flag and prints it as BottomCircle(isOn=...).
 */
package com.zenvitra.map.map3d

data class BottomCircle(val isOn: Boolean){

    override fun toString(): String =
    "BottomCircle(isOn=$isOn)"
}
