package com.zenvitra.map.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The traffic bar slot of my_navi_view; nothing draws into it.
 */
class TmcBar : View {
    /**
     * These three constructors let the view be created in code or inflated from layout XML, with
     * or without a default style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
