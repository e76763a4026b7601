/*
 * Mutable pair of a code string and a state flag, which starts false.
 */
package com.zenvitra.map.map3d

class Spinfo  {
    var code: String = ""
    var state: Boolean = false
}
