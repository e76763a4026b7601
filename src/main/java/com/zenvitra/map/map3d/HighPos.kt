/*
 * Shared mutable record: the lazy instance is built once on first access, so all callers read and
 * write the same fields.
 */
package com.zenvitra.map.map3d

class HighPos  {
    var evel: Double = 20.80189
    var heading: Double = 0.0
    var lat: Double = 0.0
    var lon: Double = 0.0
    companion object {
        val instance:HighPos by lazy{
            HighPos()
        }
    }
}
