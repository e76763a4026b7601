/*
 * Shows an alert that cannot be cancelled, asking whether to exit navigation. It passes the user's
 * choice to onComCan: the positive button calls onComfirm and the negative button calls onCancel.
 */
package com.zenvitra.map.ui.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zenvitra.map.map2d.inters.OnComCan

class ExitNaiDialog : DialogFragment() {

    var onComCan: OnComCan? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches leave the dialog open, so it closes through its two
        // buttons.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("确定退出导航")
                .setPositiveButton("确定") { _, _ ->
                    onComCan?.onComfirm()
                }
                .setNegativeButton("取消") { _, _ ->
                    onComCan?.onCancel()
                }
                .create()
    }
}
