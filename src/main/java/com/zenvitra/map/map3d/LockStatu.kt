/*
 * Mutable holder of a code string, empty by default, plus two flags that both start false.
 */
package com.zenvitra.map.map3d

class LockStatu  {
    var code: String = ""
    var isHide: Boolean = false
    var up: Boolean = false
}
