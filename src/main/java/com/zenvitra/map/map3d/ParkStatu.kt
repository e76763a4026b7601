/*
 * Wraps a replaceable list of Spinfo entries, and toString prints that list.
 */
package com.zenvitra.map.map3d

data class ParkStatu(var spinfo: List<Spinfo>){

    override fun toString(): String =
    "ParkStatu(spinfo=$spinfo)"
}
