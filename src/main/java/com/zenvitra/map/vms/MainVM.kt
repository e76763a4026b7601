/*
 * A ViewModel exposing one method that takes a nullable MapReadyView.
 */
package com.zenvitra.map.vms

import androidx.lifecycle.ViewModel
import com.zenvitra.map.ui.MapReadyView

class MainVM : ViewModel() {
    fun showMyLocLandian(mapReadView: MapReadyView?) {
    }

}
