/*
 * Holds one observable focus flag that UnityFragment relays to its Unity player.
 */
package com.zenvitra.map.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedVm : ViewModel() {
    var hasFocus = MutableLiveData<Boolean>()
}
