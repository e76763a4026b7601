/*
 * Mutable holder of a single spaceCode string, which is empty by default.
 */
package com.zenvitra.map.map3d

class ParkRoundLight  {
    var spaceCode: String = ""
}
