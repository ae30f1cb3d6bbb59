/*
 * Draws a detection range: a filled circle whose centre is on the left edge, a baseline with
 * labelled ticks, the device icon at the left and a person icon at the circle's edge. The radius
 * and the progress value are linked by one linear map between mLineLeft and mLineRight.
 * setProgress and onSizeChanged turn progress into a radius, dragging changes the radius directly,
 * and ACTION_UP turns the radius back into progress for the ProgressListener. The line bounds and
 * icon rectangles exist only after onSizeChanged. startAnim instead sweeps the radius back and
 * forth until stopAnim.
 */
package com.briririo.smarthome.customizeview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.briririo.api.lab.net.UrlConfig
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.common.AppUtil
import com.vlog.ViseLog
import kotlin.math.roundToInt

/**
 * 检测面积
 */
class DetectScopeView : View {
    /**
     * One paint is shared by every shape and text, so onDraw sets its colour, stroke width and
     * text size before each use.
     */
    private val mPaint = Paint()
    private val mPath = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    //背景颜色
    private var mBackgroundColor = Color.BLACK
    //检测范围颜色
    private var mScopeColor = Color.GRAY
    //刻度线高度
    private var mDashLineHeight = 5

    //刻度线颜色
    private var mDashLineColor = Color.WHITE
    //刻度个数
    private var mScaleCount = 5
    //刻度文字大小
    private var mTextSize = 16
    //刻度文字颜色
    private var mTextColor = Color.RED

    //传感器的最大距离
    private var mMax = 10
    //传感器的实际距离
    private var mProgress = 5
    //传感器的最小距离
    private var mMin = 0
    /**
     * Unit label and multiplier for tick labels; the constructor switches them to "ft" and 40 when
     * the app language does not contain "zh".
     */
    private var mUnit = "米"
    private var mUnitScale = 1

    //是否可以拖动
    private var enableTouch = true
    //传感器图标
    private var mDeviceBitmap: Bitmap? = null
    /**
     * Covers the whole icon bitmap; the destination rectangle is built once in onSizeChanged,
     * centred vertically at the left edge.
     */
    private var mDeviceSrcRect: Rect? = null
    private var mDeviceDestRect: Rect? = null
    /**
     * Device icon width in pixels, 0 when no deviceIcon is set; onSizeChanged uses it to set both
     * baseline margins.
     */
    var mDeviceWidth = 0
    //可移动的人图标
    private var mPersonBitmap: Bitmap? = null
    /**
     * The destination is moved on every draw so that the icon's left edge follows mRadius.
     */
    private var mPersonSrcRect: Rect? = null
    private var mPersonDestRect: Rect? = null
    //虚线左边界
    var mLineLeft = 0f
    //虚线右边界
    var mLineRight = 0
    //半径
    private var mRadius = 0f
    //第一次点击位置
    private var mFirstX = 0f

    //进度变化监听
    private var mProgressListener: ProgressListener? = null

    //是否播放动画
    private var mPlayAnim = false
    //动画会走的宽度
    var mScaleWidth = 0
    //动画走的步长
    var xStep = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // With no attributes, all the field defaults above are kept, including the Chinese unit.
        attrs?.let {
            val obtainStyledAttributes: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DetectScopeView)
            mBackgroundColor =
                obtainStyledAttributes.getColor(
                    R.styleable.DetectScopeView_backgroundColor,
                    Color.BLACK
                )
            mScopeColor = obtainStyledAttributes.getColor(
                R.styleable.DetectScopeView_scopeColor,
                Color.GRAY
            )
            //刻度线属性
            mDashLineColor = obtainStyledAttributes.getColor(
                R.styleable.DetectScopeView_dashLineColor,
                Color.WHITE
            )
            mDashLineHeight = obtainStyledAttributes.getDimensionPixelSize(
                R.styleable.DetectScopeView_dashLineHeight,
                5
            )
            // The defaults here (6 ticks, 20 px text) differ from the field initialisers, so the
            // styled path and the no-attrs path render differently.
            mScaleCount = obtainStyledAttributes.getInteger(
                R.styleable.DetectScopeView_scaleCount,
                6
            )
            mTextSize = obtainStyledAttributes.getDimensionPixelSize(
                R.styleable.DetectScopeView_scaleTextSize,
                20
            )
            mTextColor = obtainStyledAttributes.getColor(
                R.styleable.DetectScopeView_scaleTextColor,
                Color.RED
            )

            val deviceIcon: Drawable? =
                obtainStyledAttributes.getDrawable(R.styleable.DetectScopeView_deviceIcon)
            // The icon is rasterised at its intrinsic size, and later drawing maps it 1:1 into its
            // destination rectangle.
            deviceIcon?.let {
                mDeviceBitmap =
                    deviceIcon.toBitmap(deviceIcon.intrinsicWidth, deviceIcon.intrinsicHeight)
                mDeviceSrcRect =
                    Rect(0, 0, deviceIcon.intrinsicWidth, deviceIcon.intrinsicHeight)
            }


            val personIcon: Drawable? =
                obtainStyledAttributes.getDrawable(R.styleable.DetectScopeView_personIcon)
            personIcon?.let {
                mPersonBitmap =
                    personIcon.toBitmap(personIcon.intrinsicWidth, personIcon.intrinsicHeight)
                mPersonSrcRect =
                    Rect(0, 0, personIcon.intrinsicWidth, personIcon.intrinsicHeight)
            }

            if (!AppUtil.getLang(UrlConfig.mApplication).contains("zh")) {
                mUnit = "ft"
                mUnitScale = 40
            }

            // A TypedArray must be recycled once it has been read.
            obtainStyledAttributes.recycle()
        }
        mDeviceWidth = mDeviceSrcRect?.width() ?: 0
        // width is still 0 during construction, so mLineRight and mScaleWidth stay 0 until
        // onSizeChanged or startAnim replace them.
        mLineRight = width
        mScaleWidth = width
    }

    /**
     * Takes progress in absolute units and stores it as an offset from minValue, then maps it onto
     * the baseline.
     */
    fun setProgress(progress: Int, maxValue: Int, minValue: Int) {
        mMax = maxValue
        mMin = minValue
        // A negative maximum is replaced with 7.
        if (mMax < 0) {
            mMax = 7
        }
        mProgress = progress - minValue
        if (mProgress < 0) {
            mProgress = 0
        }
        // A progress above the maximum pins the radius at mLineRight; for example, progress 12
        // with max 10 and min 0 uses i = 10.
        val i = if (progress > mMax) mMax else mProgress
        // Example: with mLineLeft 60, mLineRight 960 and range 0..10, progress 5 gives 900 / 10 *
        // 5 + 60 = 510.
        mRadius = (mLineRight - mLineLeft) / (maxValue - minValue) * i + mLineLeft

        ViseLog.i("mMin: $mMin mMax: $mMax progress $progress mProgress: $mProgress mRadius: $mRadius")
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate()
    }

    fun setProgressListener(progressListener: ProgressListener) {
        mProgressListener = progressListener
    }

    fun enableScope(enable: Boolean) {
        enableTouch = enable
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        ViseLog.i("----onAttachedToWindow:$width----")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The null checks make this run only on the first size change with an icon, so later
        // resizes keep the original line bounds.
        if (mDeviceDestRect == null && mDeviceBitmap != null) {
            mDeviceDestRect = Rect(
                0,
                height / 2 - mDeviceBitmap!!.height / 2,
                mDeviceBitmap!!.width,
                height / 2 + mDeviceBitmap!!.height / 2
            )
            mDeviceWidth = mDeviceSrcRect?.width() ?: 0
            // Example: a 40 px icon in a 1000 px view gives a baseline from 60 to 960.
            mLineLeft = mDeviceWidth * 1.5f
            mLineRight = w - mDeviceWidth
        }
        if (mPersonDestRect == null && mPersonBitmap != null) {
            mPersonDestRect = Rect(
                mRadius.toInt(),
                height / 2 - mPersonBitmap!!.height / 2,
                mRadius.toInt() - mPersonBitmap!!.width,
                height / 2 + mPersonBitmap!!.height / 2
            )
        }
        // This recomputes the radius from the stored progress, so a progress set before layout is
        // placed correctly once the bounds are known.
        mRadius = (mLineRight - mLineLeft) / (mMax - mMin) * mProgress + mLineLeft
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Events are still consumed while disabled, so they do not pass to views underneath.
        if (!enableTouch) {
            return true
        }
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mFirstX = event.x
                ViseLog.i("----ACTION_DOWN:$mFirstX----")
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move uses the delta since the previous event, because mFirstX is reset
                // after every move.
                val moveDistance = event.x - mFirstX
                // A move that would leave the open interval between mLineLeft and mLineRight is
                // dropped, not clamped to the edge.
                if (mRadius + moveDistance > mLineLeft && mRadius + moveDistance < mLineRight) {
                    mRadius += moveDistance
                }
                mFirstX = event.x
                ViseLog.i("----ACTION_MOVE  moveDistance:$moveDistance   mRadius:$mRadius----")
                postInvalidate()
            }
            MotionEvent.ACTION_UP -> {
                ViseLog.i("----ACTION_UP----")
                mFirstX = 0f
                //根据半径计算进度
                mProgress =
                    (((mRadius - mLineLeft) / (mLineRight - mLineLeft)) * (mMax - mMin)).roundToInt()
                // mMin is added back so the listener gets the absolute value, the same kind that
                // setProgress takes.
                mProgressListener?.onProgressChange(mProgress + mMin)
            }
        }
        return true
    }

    //演示扫描动画
    fun startAnim(period: Int) {

        mPlayAnim = true
        postDelayed({
            // Example: a measured width of 1000 and a 40 px icon give 920, and a period of 1600
            // gives 1600 / 16 = 100 frames, so xStep is 9.
            mScaleWidth = measuredWidth - (mDeviceBitmap?.width ?: 0) * 2
            // 每16ms变化的距离
            xStep = (mScaleWidth / (period / 16.0)).toInt()

            animStart()
        }, 300L)
    }

    fun stopAnim() {
        mPlayAnim = false
    }

    fun animStart() {
        if (!mPlayAnim) return
        mRadius += xStep
        // Past mScaleWidth the radius is clamped and the direction reverses; below the icon width
        // only the direction reverses.
        if (mRadius > mScaleWidth || mRadius < (mDeviceBitmap?.width ?: 0)) {
            if (mRadius > mScaleWidth) mRadius = mScaleWidth.toFloat()
            xStep = -xStep
        }
        postInvalidate()
        // Reschedules itself every 20 ms and stops only when mPlayAnim is cleared by stopAnim.
        postDelayed({
            animStart()
        }, 20)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            // Keeps a radius set by the animation within the scanned width, once that width is
            // known.
            if (mRadius > mScaleWidth && mScaleWidth > 0) mRadius = mScaleWidth.toFloat()
            mPaint.setAntiAlias(true)
            //激活抗锯齿
            mPaint.color = mBackgroundColor
            drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
            //绘制背景
            mPaint.color = mScopeColor
            // The circle is centred on the left edge at mid-height, so only its right half shows
            // as the range.
            drawCircle(0f, height / 2f, mRadius, mPaint)
            //监测范围
            mPaint.strokeWidth = mDashLineHeight.toFloat()
            mPaint.color = mDashLineColor
            mPaint.color = mTextColor
            mPaint.textSize = mTextSize.toFloat()

            // Ticks and baseline use a third of the configured line height as stroke width.
            mPaint.strokeWidth = mDashLineHeight / 3.toFloat()
            //基准线
            drawLine(
                mLineLeft,
                (height / 2).toFloat(),
                mLineRight.toFloat(),
                (height / 2).toFloat(),
                mPaint
            )
            //刻度线
            val lineDiff = (mLineRight - mLineLeft) / mScaleCount
            // The range is inclusive, so mScaleCount + 1 ticks are drawn, with the last one at
            // mLineRight.
            for (i in 0..mScaleCount) {
                var text : String = "≈" + (mUnitScale*(i+1)).toString() + mUnit
                // In feet, only the even indexes 0 to 6 get fixed labels; any other index keeps 40
                // * (i + 1).
                if (mUnit == "ft") {
                    when (i) {
                        0 -> text = "≈3$mUnit"
                        2 -> text = "≈10$mUnit"
                        4 -> text = "≈16$mUnit"
                        6 -> text = "≈23$mUnit"
                    }
                }
                drawLine(
                    mLineLeft + i * lineDiff,
                    (height / 2).toFloat(),
                    mLineLeft + i * lineDiff,
                    (height / 2 - mTextSize).toFloat(),
                    mPaint
                )
                // Only even ticks get a label, placed below the baseline.
                if (i % 2 == 0) {
                    drawText(
                        text,
                        (mLineLeft + i * lineDiff) - (text.length * (mTextSize shr 2)),
                        (height / 2 + mTextSize * 2).toFloat(),
                        mPaint
                    )
                }
            }

            if (mDeviceBitmap != null) {
                drawBitmap(mDeviceBitmap!!, mDeviceSrcRect, mDeviceDestRect!!, mPaint)
            }
            if (mPersonBitmap != null && mPersonDestRect != null) {
                // The person icon sits on the baseline, with its bottom at mid-height and its left
                // edge at the radius (at least 0).
                mPersonDestRect!!.set(
                    (if (mRadius > 0) mRadius else 0).toInt(),
                    height / 2 - mPersonBitmap!!.height,
                    (if (mRadius + mPersonBitmap!!.width > 0) (mRadius + mPersonBitmap!!.width) else mPersonBitmap!!.width).toInt(),
                    height / 2
                )
                drawBitmap(mPersonBitmap!!, mPersonSrcRect, mPersonDestRect!!, mPaint)
            }
        }
    }
}
