/*
 * Draws a pill-shaped two-position slider whose round thumb rests at one end and can be dragged
 * toward the other end. onSizeChanged derives the shared geometry that both onTouchEvent and
 * onDraw use. Touch events move thumbOffset away from the resting circle of the current side, and
 * onDraw paints the background, a gradient fill up to the thumb, a centred text and the thumb icon
 * at that offset. Reaching the far end flips thumbPositionStatus and reports the new side and a
 * progress value through the two listener blocks. With enableBackToStartPosition the flip happens
 * on release; without it the flip happens while dragging. A timer animates rotateAngle and calls
 * invalidate to spin or wobble the thumb icon, and the timer is cancelled when the view is
 * detached.
 */
package com.briririo.smarthome.customizeview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.utils.RxTimerUtil

import kotlin.math.absoluteValue
import kotlin.math.pow

/**
 * 该类的坐标系的坐标原点为左上方
 */
class SmoothScrollerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //左边背景色
    private var leftBg: Int
    //右边背景色
    private var rightBg: Int
    //记录圆心x
    private var leftOvalCenterX: Float = 0f
    //记录圆心y
    private var leftOvalCenterY: Float = 0f
    //记录圆心x
    private var rightOvalCenterX: Float = 0f
    //记录圆心y
    private var rightOvalCenterY: Float = 0f
    //圆半径
    private var ovalRadius: Float = 0f
    //圆区域
    private var rectF: RectF? = null
    //是否支持远左边动画
    private var supportFarLeftAnim: Boolean = false
    //是否支持远右边动画
    private var supportFarRightAnim: Boolean = false

    //是否支持绘制渐隐矩形
    private var supportDrawGradient: Boolean = false

    //是否启动循环动画
    private var supportLoopAnim: Boolean = false

    //记录和检测thumb的位置，默认左边
    private var thumbPositionStatus: Int = FAR_LEFT

    //是否开启可以拖动滑动块
    private var enableThumbSeek: Boolean = false

    //是否需要展示文本
    private var showTip: Boolean = false

    //thumb的偏移量
    private var thumbOffset: Float = 0f

    //拖动的最大位移
    private var thumbMaxOffset: Float = 0f

    /**
     * Horizontal shader across the full width, rebuilt in onSizeChanged; until the first layout it
     * is null and drawProgress fills the rectangle with a plain colour.
     */
    private var linearGradient: LinearGradient? = null

    /**
     * Timer behind the icon animation; startRotateAnim cancels it before each restart so only one
     * interval drives rotateAngle at a time.
     */
    private var rotateRxTimerUtil = RxTimerUtil()

    /**
     * Degrees applied to the thumb icon in onDraw while enableRotateAnim is set; it cycles 60..360
     * in loop mode and otherwise flips between ROTATE_ANGLE and its negative.
     */
    private var rotateAngle = ROTATE_ANGLE

    /**
     * Set through enableSeek; when false, onTouchEvent ignores every event but still returns true.
     */
    private var thumbTouchEnable = true

    //是否回到起始位置
    private var enableBackToStartPosition = true

    //是否开启返回之前旋转动画
    private var enableRestoreAnimation = false

    /**
     * Tells onDraw whether to draw the rotated icon copy; startRotateAnim and setThumbPosition are
     * the only places that change it.
     */
    private var enableRotateAnim = false

    /**
     * Called with FAR_LEFT or FAR_RIGHT whenever a drag moves the thumb to the other side.
     */
    private var thumbPositionChangeBlock: ((Int) -> Unit?)? = null

    /**
     * Called on ACTION_UP after a drag, with the computed progress and the side the thumb is on at
     * that moment.
     */
    private var thumbProgressChangeBlock: ((Int, Int) -> Unit?)? = null

    /**
     * Two ends of the progress gradient; each colour is held solid over the outer 10% of the width
     * at its end.
     */
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    private val paint = Paint()

    /**
     * Fill colour of the rounded background, read from the backGroundColor attribute.
     */
    private var mBackgroundColor = 0

    /**
     * Texts shown once a drag reaches the far end; the left one is used when the thumb reaches the
     * left end, the right one when it reaches the right end.
     */
    private var leftSmoothShowText: String? = ""
    private var rightSmoothShowText: String? = ""
    /**
     * Texts shown while the thumb is resting at, or dragged from, the matching side;
     * updateThumbEndShowText picks one of them.
     */
    private var leftSmoothBeforeEndShowText: String? = ""
    private var rightSmoothBeforeEndShowText: String? = ""
    /**
     * Text that drawText renders in the middle; the two update helpers copy one of the four texts
     * into it.
     */
    private var showText = ""
    /**
     * Upper bound of the progress range that setThumbProgress maps onto thumbMaxOffset and that
     * ACTION_UP maps back.
     */
    private var maxProgress = 100
    /**
     * Set when a back-to-start drag reaches the end and the text switched to the far-end text;
     * cleared once the drag falls short again and the text is switched back.
     */
    private var thumbPositionStatusChange = false

    private var mProgressColor = 0

    private var leftIconVisibility = true
    private var rightIconVisibility = true

    /**
     * Lower bound of the progress range; a progress below it maps to a zero offset in
     * setThumbProgress.
     */
    private var minProgress = 0

    /**
     * Progress held by setThumbProgress while thumbMaxOffset is still 0; onSizeChanged applies it
     * once the size is known.
     */
    private var tempOffset = 0

    /**
     * Thumb icons drawn on the moving circle, decoded from the leftIcon and rightIcon attributes
     * or replaced through notifyThumbIconResourceId.
     */
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    /**
     * Icons drawn at the fixed resting centres of both ends, under the thumb; they never move with
     * thumbOffset.
     */
    private var leftBgBitmap: Bitmap? = null
    private var rightBgBitmap: Bitmap? = null

    /**
     * Fills in built-in defaults first, then overrides most of them with the values from the
     * SmoothScrollerView attributes, falling back to the same defaults when an attribute is
     * absent.
     */
    init {
        leftBg = ContextCompat.getColor(context, R.color.app_foreground_color)
        rightBg = ContextCompat.getColor(context, R.color.messageTip_background_color)

        supportFarRightAnim = true
        supportDrawGradient = true

        showTip = true
        rotateAngle = ROTATE_ANGLE
        thumbTouchEnable = true
        gradientStartColor = ContextCompat.getColor(context, R.color.siren_seekBar_start_color)
        gradientEndColor = ContextCompat.getColor(context, R.color.siren_seekBar_start_color)
        //加上Opacity
        mBackgroundColor = -0x333334

        leftSmoothShowText = ""
        rightSmoothShowText = ""
        leftSmoothBeforeEndShowText = ""
        rightSmoothBeforeEndShowText = ""
        showText = ""
        maxProgress = 100
        enableBackToStartPosition = true
        leftIconVisibility = true
        rightIconVisibility = true
        //获得自定义属性
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.SmoothScrollerView
        )

        leftBg = array.getColor(
            R.styleable.SmoothScrollerView_leftBgColor,
            ContextCompat.getColor(context, R.color.app_foreground_color)
        )
        rightBg = array.getColor(
            R.styleable.SmoothScrollerView_rightBgColor,
            ContextCompat.getColor(context, R.color.messageTip_background_color)
        )
        // A missing icon attribute yields -1, and that id is passed to decodeResource as it is.
        val leftResId = array.getResourceId(R.styleable.SmoothScrollerView_leftIcon, -1)
        val rightResId = array.getResourceId(R.styleable.SmoothScrollerView_rightIcon, -1)

        leftBitmap = BitmapFactory.decodeResource(resources, leftResId)
        rightBitmap = BitmapFactory.decodeResource(resources, rightResId)

        val  leftBgResId = array.getResourceId(R.styleable.SmoothScrollerView_leftBgIcon, -1)
        val rightBgResId =  array.getResourceId(R.styleable.SmoothScrollerView_rightBgIcon, -1)

        leftBgBitmap = BitmapFactory.decodeResource(resources, leftBgResId)
        rightBgBitmap = BitmapFactory.decodeResource(resources, rightBgResId)

        gradientStartColor = array.getColor(
            R.styleable.SmoothScrollerView_gradientStartColor,
            ContextCompat.getColor(context, R.color.siren_seekBar_start_color)
        )
        gradientEndColor = array.getColor(
            R.styleable.SmoothScrollerView_gradientEndColor,
            ContextCompat.getColor(context, R.color.siren_seekBar_end_color)
        )
        mBackgroundColor = array.getColor(R.styleable.SmoothScrollerView_backGroundColor, -0x333334)

        leftSmoothShowText = array.getString(R.styleable.SmoothScrollerView_smoothLeftText)
        rightSmoothShowText = array.getString(R.styleable.SmoothScrollerView_smoothRightText)

        leftSmoothBeforeEndShowText =
            array.getString(R.styleable.SmoothScrollerView_smoothLeftBeforeEndText)

        supportFarRightAnim =
            array.getBoolean(R.styleable.SmoothScrollerView_enableFarRightAnim, true)
        supportFarLeftAnim = array.getBoolean(R.styleable.SmoothScrollerView_enableFarLeftAnim, false)

        supportLoopAnim = array.getBoolean(R.styleable.SmoothScrollerView_enableLoopAnim, false)

        supportDrawGradient =
            array.getBoolean(R.styleable.SmoothScrollerView_enableDrawGradient, true)

        rightSmoothBeforeEndShowText =
            array.getString(R.styleable.SmoothScrollerView_smoothRightBeforeEndText)

        // maxProgress and minProgress are both used as the range width (maxProgress - minProgress)
        // in setThumbProgress and in the ACTION_UP progress formula.
        maxProgress = array.getInt(R.styleable.SmoothScrollerView_maxProgress, 100)

        minProgress = array.getInt(R.styleable.SmoothScrollerView_minProgress, 0)

        mProgressColor = array.getColor(R.styleable.SmoothScrollerView_progress_color, 0)

        leftIconVisibility = array.getBoolean(R.styleable.SmoothScrollerView_leftIconVisibility, true)
        rightIconVisibility = array.getBoolean(R.styleable.SmoothScrollerView_rightIconVisibility, true)

        paint.style = Paint.Style.FILL
        paint.textSize = resources.getDimension(R.dimen.sp_16)
        paint.isFakeBoldText = true
        // thumbPositionStatus starts at FAR_LEFT, so the initial text is
        // leftSmoothBeforeEndShowText when that attribute is set.
        updateThumbEndShowText()
    }

    /**
     * Derives the geometry from the new size. For example, with width 300 and height 60: left
     * centre (30, 30), right centre (270, 30), radius 30, thumbMaxOffset 240.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        leftOvalCenterX = height / 2f
        leftOvalCenterY = height / 2f

        rightOvalCenterX = width - height / 2f
        rightOvalCenterY = height / 2f
        ovalRadius = height / 2f
        // The distance between the two resting centres, i.e. how far the thumb can travel.
        thumbMaxOffset = width - ovalRadius * 2
        rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // Spans x from 0 to width; the stops 0, 0.1, 0.9 and 1 keep the start colour solid on the
        // first tenth and the end colour solid on the last tenth, blending in between.
        linearGradient = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            intArrayOf(
                gradientStartColor,
                gradientStartColor,
                gradientEndColor,
                gradientEndColor

            ),
            floatArrayOf(0f, 0.1f, 0.9f, 1f),
            Shader.TileMode.CLAMP
        )

        // Replays a progress set before layout, now that thumbMaxOffset is non-zero; a stored
        // value of 0 is not replayed, leaving thumbOffset at its default.
        if (tempOffset > 0) {
            setThumbProgress(tempOffset)
            tempOffset = 0
        }

    }

    /**
     * Drives the drag: DOWN starts a seek only on the thumb, MOVE updates thumbOffset and may
     * switch side, UP or CANCEL end the seek and reset the offset.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (thumbTouchEnable) {
            event?.let {
                when (it.actionMasked) {
                    // A seek starts only if the press lands inside the thumb circle of the side
                    // the thumb is currently on.
                    MotionEvent.ACTION_DOWN -> {
                        val downX = it.x
                        val downY = it.y
                        when (thumbPositionStatus) {
                            FAR_LEFT -> {
                                // In back-to-start mode the hit test uses the resting centre;
                                // otherwise it adds the current thumbOffset (see pointInThumb).
                                if (pointInThumb(
                                        downX,
                                        downY,
                                        leftOvalCenterX,
                                        leftOvalCenterY,
                                        enableBackToStartPosition
                                    )
                                ) {
                                    enableThumbSeek = true
                                    //停止左边Thumb的旋转动画
                                    if (supportFarLeftAnim && enableRotateAnim) {
                                        // Pausing a running icon animation while the thumb is
                                        // held; enableRestoreAnimation marks that UP or CANCEL
                                        // should restart it if the thumb does not change side.
                                        enableRestoreAnimation = true
                                        startRotateAnim(false)
                                    }
                                }
                            }
                            FAR_RIGHT -> {
                                if (pointInThumb(
                                        downX,
                                        downY,
                                        rightOvalCenterX,
                                        rightOvalCenterY,
                                        enableBackToStartPosition
                                    )
                                ) {
                                    enableThumbSeek = true
                                    //停止右边Thumb的旋转动画
                                    if (supportFarRightAnim && enableRotateAnim) {
                                        enableRestoreAnimation = true
                                        startRotateAnim(false)
                                    }
                                }
                            }
                        }
                    }
                    // Ignored unless DOWN hit the thumb; every handled MOVE ends with invalidate
                    // so onDraw follows the finger.
                    MotionEvent.ACTION_MOVE -> {
                        if (enableThumbSeek) {
                            when (thumbPositionStatus) {
                                FAR_LEFT -> {
                                    // Offset is only ever ≥ 0 on the left side. For example, with
                                    // the geometry above, x = 100 gives 70, and x = 20 gives 0.
                                    thumbOffset = thumbOffset(it.x, leftOvalCenterX, FAR_LEFT)
                                    // At or past the other centre the text switches to the far-end
                                    // text of the target side.
                                    if (thumbScrollMaxRange(thumbOffset)) {
                                        updateThumbSmoothEndShowText(FAR_RIGHT)
                                        if (enableBackToStartPosition) {
                                            // Back-to-start mode pins the thumb at the far end and
                                            // defers the side switch to ACTION_UP.
                                            thumbOffset = thumbMaxOffset
                                            thumbPositionStatusChange = true
                                        } else if (!enableBackToStartPosition) {
                                            // Without back-to-start the side switches right away:
                                            // the offset resets so the thumb is drawn at the new
                                            // resting centre, and the listener hears FAR_RIGHT
                                            // while the finger is still down.
                                            thumbOffset = 0f
                                            thumbPositionStatus = FAR_RIGHT
                                            if (supportFarRightAnim) {
                                                //开启右边恢复原来右旋转动画
                                                startRotateAnim(true)
                                            }
                                            thumbPositionChangeBlock?.invoke(FAR_RIGHT)
                                        }
                                    } else {
                                        // Dragging back from the end restores the current side's
                                        // before-end text, only once per crossing thanks to the
                                        // flag.
                                        if (thumbPositionStatusChange) {
                                            thumbPositionStatusChange = false
                                            updateThumbEndShowText()
                                        }
                                    }
                                }
                                FAR_RIGHT -> {
                                    // Offsets on the right side are ≤ 0. For example, x = 200 with
                                    // centre 270 gives -70, and anything at or right of 270 gives
                                    // 0.
                                    thumbOffset = thumbOffset(it.x, rightOvalCenterX, FAR_RIGHT)
                                    if (thumbScrollMaxRange(thumbOffset)) {
                                        updateThumbSmoothEndShowText(FAR_LEFT)
                                        if (enableBackToStartPosition) {
                                            // Pinned at -thumbMaxOffset, which puts the thumb
                                            // exactly on the left resting centre.
                                            thumbOffset = -thumbMaxOffset
                                            thumbPositionStatusChange = true
                                        } else if (!enableBackToStartPosition) {
                                            thumbOffset = 0f
                                            thumbPositionStatus = FAR_LEFT
                                            if (supportFarLeftAnim) {
                                                //开启左边恢复原来左旋转动画
                                                startRotateAnim(true)
                                            }
                                            thumbPositionChangeBlock?.invoke(FAR_LEFT)
                                        }
                                    } else {
                                        if (thumbPositionStatusChange) {
                                            thumbPositionStatusChange = false
                                            updateThumbEndShowText()
                                        }
                                    }
                                }
                            }
                            invalidate()
                        }
                    }
                    // In back-to-start mode a release at full travel flips the side; any shorter
                    // release snaps the thumb back to where it started.
                    MotionEvent.ACTION_UP -> {
                        if (enableBackToStartPosition) {
                            // The check runs on thumbOffset whether or not a seek is active, so an
                            // offset at full travel from setThumbProgress also counts here.
                            if (thumbScrollMaxRange(thumbOffset)) {
                                thumbOffset = 0f
                                when (thumbPositionStatus) {
                                    FAR_LEFT -> {
                                        thumbPositionStatus = FAR_RIGHT
                                        thumbPositionChangeBlock?.invoke(FAR_RIGHT)

                                        // The new side's animation starts if that side supports
                                        // it; otherwise the pending restore from DOWN is dropped.
                                        if (supportFarRightAnim) {
                                            //开启右边恢复原来右旋转动画
                                            startRotateAnim(true)
                                        } else {
                                            enableRestoreAnimation = false
                                        }
                                    }
                                    FAR_RIGHT -> {
                                        thumbPositionStatus = FAR_LEFT
                                        thumbPositionChangeBlock?.invoke(FAR_LEFT)

                                        if (supportFarLeftAnim) {
                                            //开启左边恢复原来左旋转动画
                                            startRotateAnim(true)
                                        } else {
                                            enableRestoreAnimation = false
                                        }
                                    }
                                }
                                // Picks the before-end text of the side the thumb now rests on.
                                updateThumbEndShowText()
                                invalidate()
                            } else {
                                // Short release: the offset resets and a paused animation from
                                // DOWN is restarted.
                                thumbOffset = 0f
                                //开启恢复原来旋转状态动画消失
                                if ((supportFarLeftAnim || supportFarRightAnim) && enableRestoreAnimation) {
                                    startRotateAnim(true)
                                    enableRestoreAnimation = false
                                }
                                invalidate()
                            }
                        }

                        // Reports progress only for a real drag. The offset is measured from the
                        // left centre and capped at thumbMaxOffset.
                        if (enableThumbSeek) {
                            var thumbOffset = thumbOffset(it.x, leftOvalCenterX, FAR_LEFT)
                            if (thumbScrollMaxRange(thumbOffset)) {
                                thumbOffset = thumbMaxOffset
                            }
                            // Maps offset onto the progress range. For example, an offset of 120
                            // of 240 with range 0..100 gives 50, and an offset of 240 gives 100.
                            thumbProgressChangeBlock?.invoke(
                                (thumbOffset / thumbMaxOffset * (maxProgress - minProgress) + minProgress).toInt(),
                                thumbPositionStatus
                            )
                        }

                        enableThumbSeek = false
                    }

                    // Same cleanup as a short release: the seek ends, the offset resets and a
                    // paused animation restarts.
                    MotionEvent.ACTION_CANCEL -> {
                        enableThumbSeek = false
                        thumbOffset = 0f
                        if ((supportFarLeftAnim || supportFarRightAnim) && enableRestoreAnimation) {
                            startRotateAnim(true)
                            enableRestoreAnimation = false
                        }
                        invalidate()
                    }
                }
            }
        }
        // Always consuming the event keeps the MOVE and UP of this gesture coming to the view,
        // even when seeking is disabled.
        return true
    }

    /**
     * Restarts the icon animation after re-attachment if it was running, since
     * onDetachedFromWindow cancelled the timer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (enableRotateAnim) {
            startRotateAnim(true)
        }
    }

    /**
     * Stops the timer so its callbacks no longer call invalidate on a detached view.
     */
    override fun onDetachedFromWindow() {
        rotateRxTimerUtil.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Paint order matters: background, fixed end icons, gradient fill, text, then the thumb circle
     * and icon, so the thumb covers any text it passes over.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return

        rectF?.let {
            drawBackground(canvas, it)
        }

        // Clears any shader so the bitmaps and later shapes are not painted with the gradient.
        paint.shader = null
        //背景图标

        leftBgBitmap?.let {
            // Centres each end icon on its resting circle, independent of thumbOffset.
            canvas?.drawBitmap(it, leftOvalCenterX - it.width / 2, leftOvalCenterY - it.height / 2, paint)
        }

        rightBgBitmap?.let {
            canvas?.drawBitmap(it, rightOvalCenterX - it.width / 2, rightOvalCenterY - it.height / 2, paint)
        }

        //默认开启渐变和绘制文本
        when (thumbPositionStatus) {

            // Only the thumb of the current side is drawn, shifted by thumbOffset.
            FAR_LEFT -> {
                if (supportDrawGradient) {
                    // Fills from the left cap up to the thumb centre.
                    drawProgress(canvas, leftOvalCenterX + thumbOffset)
                }
                if (showTip) {
                    drawText(showText, canvas)
                }

                // The thumb is an opaque disc in leftBg, hiding the background icon under it
                // whenever the offset is 0.
                if (leftIconVisibility) {
                    paint.color = leftBg
                    canvas?.drawCircle(
                        leftOvalCenterX + thumbOffset, leftOvalCenterY, ovalRadius, paint
                    )
                    if (enableRotateAnim) {
                        // A rotated copy of the icon is built on every frame; its bounding box
                        // grows with the angle, so centring uses the copy's own width and height.
                        val matrix = Matrix()
                        matrix.postRotate(rotateAngle)
                        leftBitmap?.let { leftBitmap ->

                            val rotateLeftBitmap = Bitmap.createBitmap(
                                leftBitmap,
                                0,
                                0,
                                leftBitmap.width,
                                leftBitmap.height,
                                matrix,
                                true
                            )
                            canvas?.drawBitmap(
                                rotateLeftBitmap,
                                leftOvalCenterX + thumbOffset - rotateLeftBitmap.width / 2,
                                leftOvalCenterY - rotateLeftBitmap.height / 2,
                                paint
                            )
                        }


                    } else {
                        leftBitmap?.let {
                            canvas?.drawBitmap(
                                it,
                                leftOvalCenterX + thumbOffset - it.width / 2,
                                leftOvalCenterY - it.height / 2,
                                paint
                            )
                        }
                    }
                }
            }
            FAR_RIGHT -> {

                if (supportDrawGradient) {
                    // With a negative offset this fills from the left cap to the right thumb's
                    // current centre, so the filled length shrinks as the thumb is dragged left.
                    drawProgress(canvas, rightOvalCenterX + thumbOffset)
                }
                if (showTip) {
                    drawText(showText, canvas)
                }

                if (rightIconVisibility) {
                    paint.color = rightBg
                    canvas?.drawCircle(
                        rightOvalCenterX + thumbOffset, rightOvalCenterY, ovalRadius, paint
                    )

                    if (enableRotateAnim) {
                        val matrix = Matrix()
                        matrix.postRotate(rotateAngle)
                        rightBitmap?.let {
                            val rotateRightBitmap = Bitmap.createBitmap(
                                it,
                                0,
                                0,
                                it.width,
                                it.height,
                                matrix,
                                true
                            )
                            canvas?.drawBitmap(
                                rotateRightBitmap,
                                rightOvalCenterX + thumbOffset - rotateRightBitmap.width / 2,
                                rightOvalCenterY - rotateRightBitmap.height / 2,
                                paint
                            )
                        }

                    } else {
                        rightBitmap?.let {
                            canvas?.drawBitmap(
                                it,
                                rightOvalCenterX + thumbOffset - it.width / 2,
                                rightOvalCenterY - it.height / 2,
                                paint
                            )
                        }
                    }
                }
            }
        }
        //恢复到默认颜色值
        paint.color = ContextCompat.getColor(context, R.color.color_dfdfdf)
    }


    private fun drawProgress(canvas: Canvas, right: Float) {
        // Draws the left half of the left cap. Arc angles run clockwise from 3 o'clock, so the
        // sweep from 90° (bottom) for 180° passes through 9 o'clock to the top. The arc uses the
        // solid start colour, since the shader is set only afterwards.
        paint.color = gradientStartColor
        canvas.drawArc(
            0f, 0f, ovalRadius * 2, height.toFloat(), 90f, 180f, true, paint
        )

        // The rectangle starts at ovalRadius, where the half-disc ends. Since the shader spans the
        // whole width, the visible colour at each x does not depend on where the fill stops.
        paint.shader = linearGradient
        canvas.drawRect(ovalRadius, 0f, right, height.toFloat(), paint)
        paint.shader = null
    }

    /**
     * Centres the text in the view. Horizontally it subtracts half the measured width from the
     * middle.
     */
    private fun drawText(descText: String, canvas: Canvas?) {
        paint.color = ContextCompat.getColor(context, R.color.messageTip_text_color)
        val textWidth = paint.measureText(descText)
        // ascent is negative, so half of (ascent + descent) is subtracted to move the baseline
        // down. For example, ascent -30 and descent 8 give -22, so the baseline sits 11 px below
        // the middle and the glyph box is centred.
        val baseline = paint.ascent() + paint.descent()
        canvas?.drawText(
            descText, (width / 2) - textWidth / 2, height / 2 - baseline / 2,
            paint
        )
    }

    /**
     * Corner radius equal to half the height turns the rectangle into a pill with round ends.
     */
    private fun drawBackground(canvas: Canvas, rectF: RectF) {
        paint.color = mBackgroundColor
        canvas.drawRoundRect(rectF, ovalRadius, ovalRadius, paint)
    }

    //判断输入点是否在圆内
    private fun pointInThumb(
        downX: Float,
        downY: Float,
        circleCenterX: Float,
        circleCenterY: Float,
        enableBackToStartPosition: Boolean
    ): Boolean {

        // Compares squared distance with the squared radius, avoiding a square root. For example,
        // centre (30, 30), radius 30 and a press at (50, 40) give 400 + 100 = 500 ≤ 900, which
        // counts as a hit.
        val distance = when (enableBackToStartPosition) {
            true -> (downX - circleCenterX).pow(2) + (downY - circleCenterY).pow(2)
            false -> {
                (downX - (circleCenterX + thumbOffset)).pow(2) + (downY - circleCenterY).pow(2)
            }
        }

        return distance <= (ovalRadius.pow(2))
    }

    /**
     *计算当前画布上thumb的偏移量
     */
    private fun thumbOffset(upX: Float, centerX: Float, thumbPositionStatus: Int): Float {
        // Clamps movement toward the outside: on the left, points at or left of the centre give 0;
        // on the right, points at or right of it give 0. Any other status gives 0 as well.
        return when (thumbPositionStatus) {
            FAR_LEFT -> {
                val result = upX <= centerX
                when (result) {
                    true -> 0f
                    false -> upX - centerX

                }
            }
            FAR_RIGHT -> {
                val result = upX >= centerX
                when (result) {
                    true -> 0f
                    false -> upX - centerX
                }
            }
            else -> {
                return 0f
            }
        }
    }

    /**
     * 移动是否超出当前定义最大的范围
     */
    private fun thumbScrollMaxRange(thumbOffSet: Float): Boolean {
        // Counts as full travel at or beyond the distance between the centres. While
        // thumbMaxOffset is still 0 before layout, every offset passes.
        return thumbOffSet.absoluteValue >= thumbMaxOffset
    }

    /**
     * 动画
     */
    private fun startRotateAnim(enable: Boolean) {
        // true (re)starts the icon animation and false stops it and redraws the static icon.
        when (enable) {
            true -> {
                // Cancelling first avoids two intervals changing rotateAngle at once.
                rotateRxTimerUtil.cancel()
                // Loop mode starts from 0 and spins; otherwise the angle starts at ROTATE_ANGLE so
                // each tick wobbles it.
                rotateAngle = when (supportLoopAnim) {
                    true -> 0f
                    false -> ROTATE_ANGLE
                }
                enableRotateAnim = true
                rotateRxTimerUtil.interval(0, 300, object : RxTimerUtil.IRxNext {
                    override fun doNext(number: Long) {
                        when (supportLoopAnim) {
                            true -> {
                                // Loop trace: 0 → 60 → … → 360, then the next tick wraps to 0 and
                                // adds 60, so the drawn angles cycle through 60..360 in steps of
                                // 60.
                                if (rotateAngle >= 360f) {
                                    rotateAngle = 0f
                                }
                                rotateAngle += 60
                            }
                            // Non-loop mode flips 3 → -3 → 3 on each tick, producing a small
                            // back-and-forth tilt.
                            false -> rotateAngle = -rotateAngle

                        }
                        invalidate()
                    }
                })

            }
            false -> {
                enableRotateAnim = false
                rotateRxTimerUtil.cancel()
                invalidate()
            }
        }
    }


    /********************************************************Public function***********************************************/

    fun setThumbPosition(thumbPositionStatus: Int) {
        // Places the thumb at the given side without any callback. Clearing enableRotateAnim makes
        // onDraw use the unrotated icon, and the text is switched to that side's before-end text.
        this.thumbPositionStatus = thumbPositionStatus
        //在不可回到原点模式起作用，表示结束动画
        enableRotateAnim = false
        updateThumbEndShowText()
        invalidate()
    }

    fun setThumbProgress(progress: Int) {
        // Before the first layout thumbMaxOffset is 0, so the value is kept in tempOffset and
        // applied by onSizeChanged.
        val canOffset = thumbMaxOffset > 0
        if (canOffset) {
            // Linear mapping of progress to travel. For example, range 0..100, progress 25 and max
            // offset 240 give 60; a progress below minProgress gives 0.
            val offset =
                if (progress >= minProgress) ((progress - minProgress).toFloat() / (maxProgress - minProgress) * thumbMaxOffset) else 0f
            when (thumbPositionStatus) {
                FAR_LEFT -> {
                    thumbOffset = offset
                }
                FAR_RIGHT -> {
                    // On the right side the thumb is placed at the same absolute x as on the left.
                    // With the example above: -(240 - 60) = -180, so 270 - 180 = 90, the same as
                    // 30 + 60.
                    thumbOffset = -(thumbMaxOffset - offset)
                }
            }
            invalidate()
        } else {
            tempOffset = progress
        }
    }


    /**
     * Replaces the side-change callback; null removes it.
     */
    fun setThumbPositionChangeListener(block: ((position: Int) -> Unit)?) {
        this.thumbPositionChangeBlock = block
    }

    /**
     * Replaces the progress callback used on ACTION_UP; null removes it.
     */
    fun setProgressChangeListener(block: ((progress: Int, thumbPosition: Int) -> Unit)?) {
        this.thumbProgressChangeBlock = block
    }

    /**
     * Switches between snap-back mode (side flips on release) and drag-through mode (side flips
     * during the move). It also changes the hit test in pointInThumb.
     */
    fun backToStartPosition(enable: Boolean) {
        this.enableBackToStartPosition = enable

    }

    /**
     * Disables or enables all touch handling; a seek already in progress receives no more events
     * while disabled.
     */
    fun enableSeek(enable: Boolean) {
        thumbTouchEnable = enable
    }

    /**
     * These setters only store the flag. The flags are read on the next touch, animation start or
     * draw, since none of them calls invalidate.
     */
    fun enableFarRightAnimation(supportFarRightAnim: Boolean) {
        this.supportFarRightAnim = supportFarRightAnim
    }

    fun enableFarLeftAnimation(supportFarLeftAnim: Boolean) {
        this.supportFarLeftAnim = supportFarLeftAnim
    }

    fun enableDrawGradient(supportDrawGradient: Boolean) {
        this.supportDrawGradient = supportDrawGradient
    }

    fun enableLoopAnimation(supportLoopAnim: Boolean) {
        this.supportLoopAnim = supportLoopAnim
    }

    fun isShowTips(showTip: Boolean) {
        this.showTip = showTip
    }

    /**
     * A null id keeps the current bitmap; the new icon appears on the next redraw.
     */
    fun notifyThumbIconResourceId(
        leftIconResourceId: Int? = null,
        rightIconResourceId: Int? = null
    ) {

        leftIconResourceId?.let {
            leftBitmap = BitmapFactory.decodeResource(context.resources, it)
        }

        rightIconResourceId?.let {
            rightBitmap = BitmapFactory.decodeResource(context.resources, it)
        }
    }

    /**
     * The stored text reaches the screen only when one of the update helpers next copies it into
     * showText.
     */
    fun setRightSmoothShowText(text: String) {
        this.rightSmoothShowText = text
    }

    fun setLeftSmoothShowText(text: String) {
        this.leftSmoothShowText = text
    }

    fun setRightSmoothBeforeEndShowText(text: String) {
        this.rightSmoothBeforeEndShowText = text
    }

    fun setLeftSmoothBeforeEndShowText(text: String) {
        this.leftSmoothBeforeEndShowText = text
    }

    /**
     * Read in onDraw; when false, neither the thumb circle nor the icon of that side is drawn.
     */
    fun setLeftIconVisible(visible: Boolean) {
        this.leftIconVisibility = visible
    }

    fun setRightIconVisible(visible: Boolean) {
        this.rightIconVisibility = visible
    }

    /**
     * Copies the current side's before-end text into showText; a null text leaves the previous
     * value shown.
     */
    private fun updateThumbEndShowText() {
        when (thumbPositionStatus) {
            FAR_LEFT -> leftSmoothBeforeEndShowText?.let { showText = it }
            FAR_RIGHT -> rightSmoothBeforeEndShowText?.let { showText = it }
        }
    }

    /**
     * Copies the far-end text of the given target side into showText; a null text leaves the
     * previous value shown.
     */
    private fun updateThumbSmoothEndShowText(thumbPositionStatus: Int) {
        when (thumbPositionStatus) {
            FAR_LEFT -> leftSmoothShowText?.let { showText = it }
            FAR_RIGHT -> rightSmoothShowText?.let { showText = it }
        }
    }

    /**
     * Values used for thumbPositionStatus and passed to the side-change listener.
     */
    companion object {
        const val FAR_LEFT = 0
        const val FAR_RIGHT = 1
        /**
         * Starting magnitude in degrees for the non-loop wobble.
         */
        const val ROTATE_ANGLE = 3f
    }
}
