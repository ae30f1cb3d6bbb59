/*
 * Draws a row of vertical bars whose tops bounce up and down, driven by one shared offset, transY.
 * On the first onLayout the view fixes the bottom line, works out how many bars fit in the padded
 * width and gives each bar a sine-based start height, which it keeps in lumpHeightData. startAnim
 * sweeps transY with an ObjectAnimator, and every set redraws the view. onDraw folds the offset
 * into each bar's start height, so even and odd bars move in opposite directions. stopAnim cancels
 * the animator and restores the resting offset.
 */
package com.briririo.smarthome.base.wiget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.briririo.smarthome.bapplication.R

import kotlin.math.sin

/***
 * 音频波动效果
 * 说明：通过属性动画来完成平移动画。整个过程分为三个步骤
 * 1. 初始化数据，由于组件初始化之后，我们并不能马上绘制声音波动效果，必须在onLayout之后才能够确定View的宽高。此时需确定每一个竖条起始的y值。
 * 2. 绘制开始帧，根据步骤1中数据绘制。
 * 3. 绘制后面帧，根据上一次记录下来的Y值加上位移量绘制当前帧。
 *
 */
class AudioWaveView : View {
    private var lumpCount = 10  //竖条数量，根据布局的宽度确定
    private var mLineWidth = context.resources.getDimension(R.dimen.dp_2)    //线条宽度
    private var mLumpSpace = context.resources.getDimension(R.dimen.dp_4)    //线条之间的间距
    private var mLumpSize = mLineWidth + mLumpSpace     //一个波是 线条宽度 + 间距

    /**
     * Bottom edge of every bar, set on first layout to the height minus top and bottom padding; it
     * is also the bound at which bar heights fold back.
     */
    private var mBottom = 0f

    private var mPaint = Paint()

    private var mTranslationY: ObjectAnimator? = null

    /**
     * The animator in startAnim sets this by the name "transY", so the public setter must keep
     * that name; each set triggers a redraw.
     */
    var transY = context.resources.getDimension(R.dimen.dp_15)    //Y 轴平移量
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 构造
     */
    constructor(it: Context) : this(it, null)
    constructor(it: Context, attrs: AttributeSet?) : this(it, attrs, 0)
    constructor(it: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(it, attrs, defStyleAttr) {
        mPaint.isAntiAlias = true
        mPaint.color = resources.getColor(R.color.actionSheet_background_color)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs only on the first layout, so later size changes keep the first bar count and
        // start heights.
        if (null == lumpHeightData) {
            //底部的y值
            mBottom = (height - paddingTop).toFloat() - paddingBottom
            // Example: a usable width of 200px with 2px lines and 4px gaps gives 200 / 6 = 33
            // bars.
            lumpCount = ((width - paddingLeft - paddingRight) / mLumpSize).toInt()
            lumpHeightData = initWaveDate(lumpCount)
        }
    }

    //保存每一个竖条上一次开始的y值，计算平移后Y值需要记录上一次的Y值。
    private var lumpHeightData: FloatArray? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lumpHeightData?.run {
            // Bar i starts at x = mLumpSize * i, with no left padding added, and reaches down to
            // mBottom; even bars take getUpHeight and odd bars take getDownHeight.
            if (lumpCount > 0) (0 until lumpCount).forEach {
                if (it % 2 == 0) {
                    canvas.drawRect(
                            mLumpSize * it,
                            getUpHeight(this[it]),
                            mLumpSize * it + mLineWidth,
                            mBottom,
                            mPaint
                    )

                } else {
                    canvas.drawRect(
                            mLumpSize * it,
                            getDownHeight(this[it]),
                            mLumpSize * it + mLineWidth,
                            mBottom,
                            mPaint
                    )
                }
            }
        }
    }

    private fun getUpHeight(nowHeight: Float): Float {
        // The top is the distance between the start height and the offset, folded back past
        // mBottom; e.g. mBottom 100, start 30, offset 150 gives distance 120 > 100, so the top is
        // 200 - 120 = 80.
        val abs = Math.abs(nowHeight - transY)
        return when {
            abs > mBottom -> mBottom * 2 - (transY - nowHeight)
            else -> Math.abs(nowHeight - transY)
        }
    }

    private fun getDownHeight(downHeight: Float): Float {
        // This adds the offset and reflects about mBottom when the sum overshoots; e.g. mBottom
        // 100, start 30, offset 150 gives 180 > 100, so the top is |200 - 180| = 20.
        return when {
            downHeight + transY > mBottom -> Math.abs(mBottom * 2 - (downHeight + transY))
            else -> downHeight + transY
        }
    }

    private fun initWaveDate(lumpCount: Int): FloatArray {
        val result = FloatArray(lumpCount)
        // Integer division: 10 bars give a step of 36, and bar i gets mBottom * sin(36i + 60) with
        // that value passed to sin unchanged, so start heights can be negative.
        val startAngle = if (lumpCount > 0) 360 / lumpCount else 0
        (0 until lumpCount).forEach {
            result[it] = (mBottom * sin(it * startAngle + 60.0)).toFloat()
        }
        return result
    }

    fun startAnim() {
        if (null == mTranslationY) {
            // Sweeps transY from 0 to twice the view height every 200 ms and restarts forever; the
            // animator is built once and reused by later calls.
            mTranslationY = ObjectAnimator.ofFloat(this, "transY", 0f, (height * 2).toFloat()).apply {
                duration = 200
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        } else if (!mTranslationY!!.isRunning) mTranslationY!!.start()
    }

    fun stopAnim() {
        mTranslationY?.cancel()
        // Setting the property also invalidates, so the bars redraw at rest.
        transY = resources.getDimension(R.dimen.dp_15)
    }
}
