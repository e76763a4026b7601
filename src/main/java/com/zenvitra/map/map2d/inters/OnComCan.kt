/*
 * A callback pair for a confirm-or-cancel choice; an implementer must supply both handlers.
 */
package com.zenvitra.map.map2d.inters

interface OnComCan {
    fun onComfirm()
    fun onCancel()
}
