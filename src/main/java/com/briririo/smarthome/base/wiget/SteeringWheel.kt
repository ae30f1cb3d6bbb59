/*
 * Draws a four-way direction pad as a ring of four 90-degree sectors, each shifted outward and
 * marked with a white arrow, and turns touches on that ring into direction callbacks.
 * onSizeChanged sizes the ring from the view's size, onDraw highlights the sector held in
 * currentDirection, and onTouchEvent sets or clears currentDirection from the angle of the touch.
 * The listener fires on release or cancel and also from onLongClick. isLongClickable also serves
 * as a flag: onLongClick clears it when a long press fires, and the end of the gesture restores
 * it.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.briririo.smarthome.bapplication.R
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * description: 方向盘
 */
class SteeringWheel(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr), View.OnLongClickListener {


    /**
     * Each sector spans 90 degrees, so arcCount works out to 360 / 90 = 4, one sector per
     * direction constant.
     */
    private var sweepAngle: Float = 90F
    private var arcCount: Int
    /**
     * Outer radius; onSizeChanged replaces this 120dp start value with half the shorter side minus
     * translateLen, leaving room for each sector's outward shift.
     */
    private var radius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120F, Resources.getSystem().displayMetrics)
    /**
     * Inner radius of the ring: onDraw clears the disc inside it and pointAtSteeringWheel ignores
     * touches there.
     */
    private var smallRadius: Float = radius * 3 / 5
    /**
     * Bounding square of the outer circle for drawArc; it is null until the first onSizeChanged,
     * and onDraw skips every sector while it is null.
     */
    private var recF: RectF? = null
    private var circleCenterX: Float = 0f
    private var circleCenterY: Float = 0f
    /**
     * dir is one of the companion constants; the first flag is derived from the long-press state,
     * and the second is true from onTouchEvent and false from onLongClick.
     */
    private var block: ((dir: Int, isOver: Boolean, isByTouch: Boolean) -> Unit)? = null
    private val paint: Paint = Paint()
    /**
     * Canvas angle in degrees, clockwise from 3 o'clock, where the sector being drawn starts;
     * onDraw advances it by sweepAngle for each sector.
     */
    private var startAngle = 45F
    /**
     * Distance each sector is shifted outward along its middle angle, which opens gaps between
     * sectors; it is also the margin kept from the view edge.
     */
    private var translateLen: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, Resources.getSystem().displayMetrics)
    private val triangleLen: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, Resources.getSystem().displayMetrics)
    private val triangleAngle: Float = 60F
    /**
     * Distance from the center to each arrow tip, three shifts inside the outer edge.
     */
    private var circleToVerTex: Float = radius - translateLen * 3
    /**
     * With a 12dp side at 60 degrees the arrow is equilateral: half base 12 * cos 60 = 6dp, height
     * 12 * sin 60 ≈ 10.4dp.
     */
    private var triangleCosValue: Double
    private var triangleSinValue: Double
    /**
     * Index of the pressed sector, numbered like the direction constants, or null when none is
     * held.
     */
    private var currentDirection: Int? = null

    fun setDirectionChangedListener(block: (dir: Int, isOver: Boolean, isByTouch: Boolean) -> Unit) {
        this.block = block
    }

    /**
     * These values double as the sector index i in onDraw: sectors start at 45 degrees and run
     * clockwise on a y-down canvas, so sector 0 covers 45–135 (bottom), 1 is left, 2 is top and 3
     * is right.
     */
    companion object {
        const val DOWN_DIRECTION = 0
        const val LEFT_DIRECTION = 1
        const val UP_DIRECTION = 2
        const val RIGHT_DIRECTION = 3
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Setting a long-click listener makes the view long-clickable, so View's own touch handling
     * runs the long-press timer that reaches onLongClick.
     */
    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.steerWheel_normal_color)
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, Resources.getSystem().displayMetrics)
        arcCount = (360F / sweepAngle).roundToInt()
        // getStartAngel only converts degrees to radians.
        triangleCosValue = triangleLen * cos(getStartAngel(triangleAngle))
        triangleSinValue = triangleLen * sin(getStartAngel(triangleAngle))
        setOnLongClickListener(this)
    }

    /**
     * Example: a 300 x 200 px view with translateLen 15px gets center (150, 100), radius 100 - 15
     * = 85, smallRadius 51 and circleToVerTex 85 - 45 = 40.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        circleCenterX = (width / 2).toFloat()
        circleCenterY = (height / 2).toFloat()
        radius = if (width > height) height / 2F - translateLen else width / 2F - translateLen
        smallRadius = radius * 3 / 5
        circleToVerTex = radius - translateLen * 3
        recF = RectF(circleCenterX - radius, circleCenterY - radius, circleCenterX + radius, circleCenterY + radius)
    }

    /**
     * DOWN picks a sector, MOVE can only clear it and never switches to another sector, and UP and
     * CANCEL report the result and reset.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (pointAtSteeringWheel(it.x, it.y)) {
                        // A null angle, for a touch exactly on the vertical line at or below the
                        // center, drops the event.
                        val actionToJudgeAngel = getActionATanValue(it.x, it.y)?.toDouble() ?: return@let
                        when {
                            // Angles run counter-clockwise with y flipped up. Example: a touch
                            // 30px left of and 10px below the center gives π + atan(10/30) ≈ 3.46,
                            // which lies in [2.36, 3.93), so LEFT. An angle of exactly 2π selects
                            // nothing.
                            actionToJudgeAngel >= 0.0 && actionToJudgeAngel < PI / 4 -> {
                                currentDirection = RIGHT_DIRECTION
                                invalidate()
                                return@let
                            }
                            // The right sector straddles angle 0, so it needs a second range.
                            actionToJudgeAngel >= PI * 7 / 4 && actionToJudgeAngel < 2 * PI -> {
                                currentDirection = RIGHT_DIRECTION
                                invalidate()
                                return@let
                            }
                            actionToJudgeAngel >= PI / 4 && actionToJudgeAngel < PI * 3 / 4 -> {
                                currentDirection = UP_DIRECTION
                                invalidate()
                                return@let
                            }
                            actionToJudgeAngel >= PI * 3 / 4 && actionToJudgeAngel < PI * 5 / 4 -> {
                                currentDirection = LEFT_DIRECTION
                                invalidate()
                                return@let
                            }
                            actionToJudgeAngel >= PI * 5 / 4 && actionToJudgeAngel < PI * 7 / 4 -> {
                                currentDirection = DOWN_DIRECTION
                                invalidate()
                                return@let
                            }
                            else -> null
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once the direction is cleared, it stays null for the rest of the gesture,
                    // even if the finger returns to a sector.
                    val hasDirection = currentDirection != null
                    when (hasDirection) {
                        true -> {
                            if (pointAtSteeringWheel(it.x, it.y)) {
                                val actionToJudgeAngel = getActionATanValue(it.x, it.y)?.toDouble() ?: return@let
                                when {
                                    (actionToJudgeAngel >= 0.0 && actionToJudgeAngel < PI / 4) ||
                                            (actionToJudgeAngel >= PI * 7 / 4 && actionToJudgeAngel < 2 * PI) -> {
                                        // Staying in the pressed sector keeps it; entering any
                                        // other sector drops the selection instead of moving it.
                                        if (currentDirection != null && currentDirection!! == RIGHT_DIRECTION) {
                                            //侦听到的焦点和触摸到的焦点一致则不做处理
                                        } else {
                                            currentDirection = null
                                            invalidate()
                                        }
                                        return@let
                                    }
                                    actionToJudgeAngel >= PI / 4 && actionToJudgeAngel < PI * 3 / 4 -> {
                                        if (currentDirection == null || currentDirection!! != UP_DIRECTION) {
                                            currentDirection = null
                                            invalidate()
                                        }
                                        return@let
                                    }
                                    actionToJudgeAngel >= PI * 3 / 4 && actionToJudgeAngel < PI * 5 / 4 -> {
                                        if (currentDirection == null || currentDirection!! != LEFT_DIRECTION) {
                                            currentDirection = null
                                            invalidate()
                                        }
                                        return@let
                                    }
                                    actionToJudgeAngel >= PI * 5 / 4 && actionToJudgeAngel < PI * 7 / 4 -> {
                                        if (currentDirection == null || currentDirection!! != DOWN_DIRECTION) {
                                            currentDirection = null
                                            invalidate()
                                        }
                                        return@let
                                    }
                                    else -> {
                                        // Reached only by 2π, which is returned on the horizontal
                                        // line right of the center; the selection is kept.
                                        return@let
                                    }
                                }
                            } else {
                                // Leaving the ring, whether outward or into the center hole, drops
                                // the selection.
                                this.currentDirection = null
                                invalidate()
                            }
                        }
                        false -> {
                            this.currentDirection = null
                        }
                    }
                }
                // isOver is !isLongClickable: false for a plain tap, and true once onLongClick has
                // run in this gesture.
                MotionEvent.ACTION_UP -> {
                    if (null == this.currentDirection) {
                        if (!isLongClickable) {
                            // With no sector held, a fired long press still ends with a report,
                            // sent as RIGHT_DIRECTION.
                            block?.invoke(RIGHT_DIRECTION, !isLongClickable, true)
                            isLongClickable = true
                        }
                    } else {
                        currentDirection?.let { currentFocus ->
                            block?.invoke(currentFocus, !isLongClickable, true)
                            // Restores the state that onLongClick cleared, ready for the next
                            // gesture.
                            isLongClickable = true
                        }
                        currentDirection = null
                        invalidate()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (!isLongClickable) {
                        // Cancel reports only after a long press, always with isOver true, and
                        // falls back to RIGHT_DIRECTION when no sector is held.
                        block?.invoke(currentDirection ?: RIGHT_DIRECTION, true, true)
                        isLongClickable = true
                    }
                    this.currentDirection = null
                    invalidate()
                }
                else -> {
                }
            }
        }
        // Passing every event on to View keeps its long-press detection running; because the view
        // is long-clickable, this returns true on DOWN, so the rest of the gesture keeps arriving.
        return super.onTouchEvent(event)
    }

    /**
     * Paints into an offscreen layer, so the CLEAR circle at the end erases only the center of the
     * sectors drawn here and not content beneath the view.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val saveLayCount = canvas?.saveLayer(0F, 0F, getWidth().toFloat(), getHeight().toFloat(), paint)
        for (i in 0 until arcCount) {
            canvas?.save()
            paint.color = ContextCompat.getColor(context, R.color.steerWheel_normal_color)
            // Shifts the whole sector, arrow included, by translateLen along its middle angle
            // startAngle + 45; save/restore undoes the shift before the next sector.
            canvas?.translate((translateLen * cos(getStartAngel(startAngle + 45F))).toFloat(), (translateLen * sin(getStartAngel(startAngle + 45F))).toFloat())
            if (null != recF) {
                // Because i matches the direction constants, the pressed sector gets the focus
                // color.
                if (null != currentDirection && i == currentDirection) {
                    paint.color = ContextCompat.getColor(context, R.color.steerWheel_focus_color)
                }
                canvas?.drawArc(recF!!, this.startAngle, sweepAngle, true, paint)

                // The arrow tip lies on the middle angle at circleToVerTex from the center, before
                // the canvas shift applies.
                val pointX = circleCenterX + (circleToVerTex * cos(getStartAngel(startAngle + sweepAngle / 2))).toFloat()
                val pointY = circleCenterY + (circleToVerTex * sin(getStartAngel(startAngle + sweepAngle / 2))).toFloat()

                var path: Path = Path()
                path.moveTo(pointX, pointY)
                // Each case puts the two base corners behind the tip, so the arrow points away
                // from the center; for DOWN, the corners sit triangleSinValue above the tip and
                // triangleCosValue to either side.
                when (i) {
                    DOWN_DIRECTION -> {
                        path.lineTo((pointX + triangleCosValue).toFloat(), (pointY - triangleSinValue).toFloat())
                        path.lineTo((pointX - triangleCosValue).toFloat(), (pointY - triangleSinValue).toFloat())
                    }
                    LEFT_DIRECTION -> {
                        path.lineTo((pointX + triangleSinValue).toFloat(), (pointY + triangleCosValue).toFloat())
                        path.lineTo((pointX + triangleSinValue).toFloat(), (pointY - triangleCosValue).toFloat())
                    }
                    UP_DIRECTION -> {
                        path.lineTo((pointX - triangleCosValue).toFloat(), (pointY + triangleSinValue).toFloat())
                        path.lineTo((pointX + triangleCosValue).toFloat(), (pointY + triangleSinValue).toFloat())
                    }
                    RIGHT_DIRECTION -> {
                        path.lineTo((pointX - triangleSinValue).toFloat(), (pointY - triangleCosValue).toFloat())
                        path.lineTo((pointX - triangleSinValue).toFloat(), (pointY + triangleCosValue).toFloat())
                    }
                }
                path.close()
                // The color switches after drawArc, so arrows are always white; the next pass
                // resets the color to normal.
                paint.color = Color.WHITE
                canvas?.drawPath(path, paint)
            }
            this.startAngle += sweepAngle
            canvas?.restore()

        }
        // Without this reset, the next onDraw would start 360 degrees further round; that angle is
        // drawn the same, but the value would grow without limit.
        this.startAngle = 45F
        // CLEAR wipes the layer inside smallRadius, turning the pie into a ring.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas?.drawCircle(circleCenterX, circleCenterY, smallRadius, paint)
        if (null != saveLayCount) {
            canvas?.restoreToCount(saveLayCount)
        }
        // Cleared so that the shared paint does not erase the next draw's sectors.
        paint.xfermode = null

    }

    /**
     * Compares squared distances to avoid a square root; the outer limit adds translateLen because
     * the sectors are drawn shifted outward by that much.
     */
    private fun pointAtSteeringWheel(x: Float, y: Float): Boolean {
        val dest = (x - circleCenterX).pow(2) + (y - circleCenterY).pow(2)
        return dest <= (radius + translateLen).pow(2) && dest >= smallRadius.pow(2)
    }

    /**
     * Returns the touch angle around the center, counter-clockwise with y flipped up (hence
     * circleCenterY - y). Directly above the center, the division by zero gives +∞ and atan gives
     * π/2. The result is null when x equals circleCenterX and y is at or below the center, because
     * no branch matches.
     */
    private fun getActionATanValue(x: Float, y: Float): Float? {
        var rightAngel: Float? = null
        //第一象限
        if (x >= circleCenterX && y < circleCenterY) {
            rightAngel = atan(((circleCenterY - y) / (x - circleCenterX)).toDouble()).toFloat()
        }

        //第二象限(包括y正半轴和x轴负半轴)
        if (x < circleCenterX && y <= circleCenterY) {
            rightAngel = (kotlin.math.PI - atan(((circleCenterY - y) / (circleCenterX - x)).toDouble()).toFloat()).toFloat()
        }

        //第三象限(包括y负半轴)
        if (x < circleCenterX && y >= circleCenterY) {
            // On the horizontal line left of the center, both this branch and the previous one
            // match; each gives π.
            rightAngel = (kotlin.math.PI + atan(((y - circleCenterY) / (circleCenterX - x)).toDouble()).toFloat()).toFloat()
        }

        //第四象限(x正半轴)
        if (x > circleCenterX && y >= circleCenterY) {
            // On the horizontal line right of the center, this gives 2π rather than 0.
            rightAngel = (2 * kotlin.math.PI - atan(((y - circleCenterY) / (x - circleCenterX)).toDouble()).toFloat()).toFloat()
        }
        return rightAngel
    }

    /**
     * Converts degrees to radians for cos and sin.
     */
    private fun getStartAngel(angel: Float): Double {
        return Math.toRadians(angel.toDouble())
    }

    /**
     * Fires from View's long-press detection while the finger is down. Clearing isLongClickable
     * marks the long press, and the held sector is reported with isOver true and isByTouch false.
     * Returning false means View does not count the long press as consumed.
     */
    override fun onLongClick(v: View?): Boolean {
        isLongClickable = false
        currentDirection?.let {
            block?.invoke(it, !isLongClickable, false)
        }
        return false
    }
}
