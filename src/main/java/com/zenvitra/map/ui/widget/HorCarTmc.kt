/*
 * Draws a horizontal traffic bar with a car marker on it. setTmcSections turns each section's
 * cumulative percentage breakpoint into a coloured rectangle sized to the current view. onDraw
 * fills those rectangles by traffic state and then draws the car at the fraction set by
 * updateRatio. Segments are built and drawn only while the view is wider than it is tall. Because
 * segments use the size at call time, they are not rebuilt when the view is resized.
 */
package com.zenvitra.map.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

import com.zenvitra.map.R
import com.minedata.minenavi.navi.TmcSections

class HorCarTmc : LinearLayout {
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private var mDrawPadding = 3
    private lateinit var mCarIcon: Bitmap

    //line canvas
    private lateinit var mPublicPaint: Paint
    private lateinit var mDrawContentPaint: Paint
    var mTmcSections: TmcSections? = null
    var mTmcBarSegments: ArrayList<TmcBarSegment> = ArrayList()
    private var mHalfCarIconHeight = 0f
    private var mHalfCarIconWidth = 0f
    private var mRatio = 0f
    private fun init() {
        mDrawPadding = paddingLeft
        mCarIcon = BitmapFactory.decodeResource(resources, R.drawable.my_small_car)
        initPaint()
    }

    private fun initPaint() {
        mPublicPaint = Paint()
        mDrawContentPaint = Paint()
    }

    fun setTmcSections(tmcSections: TmcSections) {
        //小于高度 直接不更新数据
        val width = getWidth()
        val height = getHeight()
        // A view that has not been laid out has width and height 0, so this check fails and the
        // old segments stay. The view is still invalidated.
        if (height < width) {
            mTmcSections = tmcSections
            val pixels = mTmcSections!!.pixels
            val realPixels = IntArray(pixels!!.size)
            for (i in realPixels.indices) {
                // Breakpoints are percentages of the width, for example width 400 and breakpoint
                // 25 gives x = 100. Multiplying before dividing keeps integer truncation to the
                // final step.
                realPixels[i] = width * pixels[i] / 100
            }
            val states = mTmcSections!!.states
            mTmcBarSegments.clear()
            // The loop runs to length and indexes both pixels and states, so each array needs at
            // least length entries.
            for (i in 0 until mTmcSections!!.length) {
                val tmcBarSegment = TmcBarSegment()
                tmcBarSegment.colorStates = states!![i]
                // Each segment starts where the previous one ended, and the first starts at 0. At
                // width 400, breakpoints [25, 60] give 0–100 and 100–240.
                val left = if (i > 0) realPixels[i - 1] else 0
                val top = 0
                val right = realPixels[i]
                val bottom = height
                val rect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                tmcBarSegment.rect = rect
                mTmcBarSegments.add(tmcBarSegment)
            }
        }
        invalidate()
    }

    fun updateRatio(ratio: Float) {
        // A ratio equal to the old one at three decimals skips the redraw, for example 0.5001 and
        // 0.5004 both give 500. A ratio of 0 always redraws.
        if ((mRatio * 1000).toInt() == (ratio * 1000).toInt() && ratio != 0f) {
            return
        }
        mRatio = ratio
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = getWidth()
        val height = getHeight()
        if (height < width) {
            for (segment in mTmcBarSegments) {
                // Any state outside 0..4 falls back to the unknown colour.
                mDrawContentPaint.color = STATE_COLORS.getOrElse(segment.colorStates) { STATE_COLORS[0] }
                canvas.drawRect(segment.rect, mDrawContentPaint)
            }
            // The car is drawn after the segments so it appears on top of them.
            drawCar(canvas, height, width)
        }
    }

    companion object {
        /** Traffic state colours: 0 unknown, 1 smooth, 2 slow, 3 jammed, 4 blocked. */
        private val STATE_COLORS = intArrayOf(Color.LTGRAY, Color.GREEN, Color.YELLOW, Color.RED, Color.rgb(128, 0, 0))
    }

    private fun drawCar(canvas: Canvas, height: Int, width: Int) {
        if (height < width) {
            val carW = mCarIcon.width
            val carH = mCarIcon.height

            // scale the icon to the view height, one decimal place
            val zoomPrecision = 10
            // height * 10 / carH is integer division, so it truncates before rounding. For example
            // height 30 and icon height 40 give 300 / 40 = 7, a scale of 0.7.
            val scaleW = Math.round((height * zoomPrecision / carH).toFloat()).toFloat() / zoomPrecision
            val scaleH = scaleW
            val matrix = Matrix()
            matrix.postScale(scaleW, scaleH)
            mCarIcon = Bitmap.createBitmap(mCarIcon, 0, 0,
                    carW, carH,
                    matrix, true)

            // The half sizes feed the translate and the offsets below, which place the icon's top
            // at the bar's top.
            mHalfCarIconWidth = mCarIcon.width * .5f
            mHalfCarIconHeight = mCarIcon.height * .5f
            canvas.save()
            canvas.translate(mHalfCarIconWidth,  mHalfCarIconHeight)
            // The icon's right edge sits at mRatio times 99% of the width, so at ratio 1 it stays
            // just inside the bar; the offsets undo the translate, so its top is the bar's top.
            canvas.drawBitmap(mCarIcon, -mCarIcon.width - mHalfCarIconWidth + mRatio * width * 0.99f, -mHalfCarIconHeight, null)
        }
    }




}
