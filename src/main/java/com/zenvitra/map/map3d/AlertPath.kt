/*
 * Pairs an immutable list of AlertLine values with an integer alertType.
 */
package com.zenvitra.map.map3d

data class AlertPath(val lines: List<AlertLine>, val alertType: Int)
{
    override fun toString(): String =
        "AlertPath(lines=$lines, alertType=$alertType)"
}
