/*
 * Mutable holder of a single complete flag, which stays false until set.
 */
package com.zenvitra.map.map3d

class ParkComplete  {
    var complete = false
}
