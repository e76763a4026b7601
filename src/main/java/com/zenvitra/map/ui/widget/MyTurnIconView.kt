/*
 * Image view that shows a bundled turn arrow chosen from navigation turn data. setTurnIconModel
 * picks the drawable from the model's toDirection. setTurnIconId picks it from a turn icon id.
 * Whichever method is called last sets the image.
 */
package com.zenvitra.map.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zenvitra.map.R
import com.minedata.minenavi.navi.TurnIconModel

/**
 * 引擎绘制得icon内容太少
 * 设置特殊路口的icon
 */
class MyTurnIconView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setTurnIconModel(turnIconModel: TurnIconModel) {
        //根据行驶方向icon来展示
        val dir = turnIconModel.toDirection
        // Directions 0, 3, 8, anything above 12 and negative values match no branch and leave the
        // current image unchanged.
        if (dir == 4) {
            setImageResource(R.drawable.turn_left)
        } else if (dir in 5..7) {
            setImageResource(R.drawable.turn_left_font)
        } else if (dir == 12) {
            setImageResource(R.drawable.turn_right)
        } else if (dir in 9..11) {
            setImageResource(R.drawable.turn_right_font)
        } else if (dir in 1..2) {
            setImageResource(R.drawable.turn_left_back)
        }
    }

    /**
     * 会刷新特殊路口icon
     */
    fun setTurnIconId(turnIconId: Int) {
        // Ids not listed below fall into the empty else branch and keep the current image.
        when (turnIconId) {
            2 -> {
                /// 2 调头
                setImageResource(R.drawable.turn_diaotou)
            }
            // Ids 55, 7 and 4 all show the same drawable.
            55, 7, 4 -> {
                setImageResource(R.drawable.turn_rota)
            }
            53 -> {
                setImageResource(R.drawable.turn_zhixing)
            }
            37 -> setImageResource(R.drawable.turn_37)
            38 -> setImageResource(R.drawable.turn_38)
            39 -> setImageResource(R.drawable.turn_left_ver)
            40 -> setImageResource(R.drawable.turn_right_ver)
            else -> {
            }
        }
    }
}
