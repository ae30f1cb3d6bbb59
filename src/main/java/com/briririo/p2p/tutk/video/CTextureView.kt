/*
 * A TextureView that handles its own touches. One finger drags the pivot, two fingers pinch-zoom
 * the view, and lifting a single finger reports a swipe direction as a byte. onTouch first
 * forwards every event to the block set by setOnTouchListener, even while touch is disabled. It
 * then tracks the finger count in pointNum and updates the pivot and scale through setSelfPivot
 * and setScale. currentScale keeps the last computed zoom, and swipes are reported only while it
 * is still 0f, that is, before any two-finger move.
 */
package com.briririo.p2p.tutk.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import kotlin.math.absoluteValue
import kotlin.math.sqrt

class CTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        TextureView(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * When false, onTouch returns false after forwarding the event, and no gesture state changes.
     */
    private var isCanTouch = true
    /**
     * Last pointer position, used to work out the per-move deltas passed to setSelfPivot.
     */
    private var moveX: Double = 0.0
    private var moveY: Double = 0.0
    private var moveRawX: Double = 0.0
    private var moveRawY: Double = 0.0
    private var gestureSlideBlock: ((Byte) -> Unit)? = null

    /**
     * Where the first finger landed. It is compared at ACTION_UP to pick the swipe direction, then
     * reset to 0.
     */
    private var downX: Double = 0.0
    private var downY: Double = 0.0
    /**
     * Finger count: set to 1 on DOWN, changed by 1 on each POINTER_DOWN or POINTER_UP, and set to
     * 0 on UP.
     */
    private var pointNum: Int = 0
    private var moveDist: Double = 0.0
    /**
     * Finger spacing at the previous step, so each move scales by the change in spacing.
     */
    private var oldDist: Double = 0.0
    private var currentScale = 0f
    private var scaleListener: ScaleListener? = null
    private var block: ((MotionEvent) -> Unit)? = null

    init {
        setOnTouchListener(this)
    }

    interface ScaleListener {
        fun scale(scale: Float)
    }

    /**
     * 设置是否响应触摸
     */
    fun setIsCanTouch(canTouch: Boolean) {
        this.isCanTouch = canTouch
    }

    fun setScaleListener(listener: ScaleListener?) {
        this.scaleListener = listener
    }

    fun isGestureListenerNull() = gestureSlideBlock == null

    fun setMoveListener(block: ((Byte) -> Unit)? = null) {
        this.gestureSlideBlock = block
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        this.block?.invoke(event)
        if (!isCanTouch) {
            return false
        }
        // Masking makes pointer down and up events match whatever the pointer index is.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                pointNum = 1
                downX = event.x.toDouble()
                downY = event.y.toDouble()
                moveX = downX
                moveY = downY
            }

            // The delta is previous minus current. Dragging 10 px to the right gives lessX = -10,
            // which shifts the pivot 10 px left.
            MotionEvent.ACTION_MOVE -> if (pointNum == 1) {
                //单指移动
                val lessX = (moveX - event.x).toFloat()
                val lessY = (moveY - event.y).toFloat()
                moveX = event.x.toDouble()
                moveY = event.y.toDouble()

                moveRawX = event.rawX.toDouble()
                moveRawY = event.rawY.toDouble()
                setSelfPivot(lessX, lessY)

            } else if (pointNum == 2) { //多指移动

                // With width 1000, scaleX 1.0 and spacing growing from 200 to 300, zoom = 1.0 +
                // 100/1000 = 1.1.
                moveDist = spacing(event)

                //设置缩放特效
                val zoom = (scaleX + (moveDist - oldDist) / width).toFloat()
                oldDist = moveDist

                currentScale = zoom
                // Zooms strictly between 1 and 3 are applied, and a zoom below 1 resets to 1. At 3
                // or above the view keeps its scale, although currentScale still stores the value.
                if (zoom > SCALE_MIN && zoom < SCALE_MAX)
                    setScale(zoom)
                else if (zoom < SCALE_MIN)
                    setScale(1.0f)
                val lessX = (moveX - event.x).toFloat()
                val lessY = (moveY - event.y).toFloat()
                moveX = event.x.toDouble()
                moveY = event.y.toDouble()

                moveRawX = event.rawX.toDouble()
                moveRawY = event.rawY.toDouble()
                setSelfPivot(lessX, lessY)

            }

            MotionEvent.ACTION_UP -> {
                // A positive diffX means the finger moved left. The larger axis wins, a tie counts
                // as horizontal, and no movement reports nothing.
                if (pointNum == 1 && currentScale == 0f) {
                    val diffX = (downX - event.x).toFloat()
                    val diffY = (downY - event.y).toFloat()
                    if (diffX.absoluteValue >= diffY.absoluteValue) {
                        if (diffX > 0) {
                            gestureSlideBlock?.invoke(GESTURE_LEFT_SLIDE)
                        } else if (diffX < 0) {
                            gestureSlideBlock?.invoke(GESTURE_RIGHT_SLIDE)
                        }
                    } else {
                        if (diffY > 0) {
                            gestureSlideBlock?.invoke(GESTURE_UP_SLIDE)
                        } else if (diffY < 0) {
                            gestureSlideBlock?.invoke(GESTURE_DOWN_SLIDE)
                        }
                    }
                }
                pointNum = 0
                downX = 0.0
                downY = 0.0
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Sets the spacing baseline when a second finger lands.
                oldDist = spacing(event)
                pointNum++
            }

            MotionEvent.ACTION_POINTER_UP -> {
                pointNum--
            }
        }
        return true
    }

    fun setOnTouchListener(block: (MotionEvent) -> Unit) {
        this.block = block
    }

    //根据手指拖动设置视图的轴心点
    fun setSelfPivot(lessX: Float, lessY: Float) {
        var pivotX = this.pivotX + lessX
        var pivotY = this.pivotY + lessY
        // Clamps the moved pivot case by case. In a 100x100 view, (-5, 40) becomes (0, 40) and
        // (130, -2) becomes (100, 0).
        if (pivotX < 0 && pivotY < 0) {
            pivotX = 0f
            pivotY = 0f
        } else if (pivotX > 0 && pivotY < 0) {
            if ((pivotX) > width) {
                pivotX = width.toFloat()
            }
            pivotY = 0f
        } else if (pivotX < 0 && pivotY > 0) {
            pivotX = 0f
            if ((pivotY) > height) {
                pivotY = height.toFloat()
            }
        } else {
            if ((pivotX) > width) {
                pivotX = width.toFloat()
            }
            if ((pivotY) > height) {
                pivotY = height.toFloat()
            }
        }
        setPivot(
                pivotX, pivotY)

    }

    /**
     * 计算两手指之间的距离
     */
    private fun spacing(event: MotionEvent): Double {

        var x = 0f
        var y = 0.0
        // Any pointer count other than exactly two gives 0.
        if (event.pointerCount == 2) {
            x = event.getX(0) - event.getX(1)
            y = (event.getY(0) - event.getY(1)).toDouble()
            return sqrt(x * x + y * y)
        } else {
            return 0.0
        }
    }

    /**
     * 设置伸缩的中心。
     */
    fun setPivot(x: Float, y: Float) {
        this.pivotX = x
        this.pivotY = y
    }

    fun setScale(scale: Float) {
        scaleX = scale
        scaleY = scale
        // The listener hears every applied scale, including the reset to 1.
        scaleListener?.scale(scale)
    }

    /**
     * Centres the pivot at scale 1, but leaves currentScale unchanged and does not notify the
     * listener.
     */
    fun setInitScale() {
        scaleX = 1.0f
        scaleY = 1.0f
        setPivot(width / 2f, height / 2f)
    }

    fun getScale(): Float {
        // This is the last computed zoom. It can lie outside the applied range, or be 0f if no
        // pinch has happened yet.
        return currentScale
    }

    companion object {
        /**
         * Direction codes passed to the block set by setMoveListener.
         */
        const val GESTURE_LEFT_SLIDE = 0.toByte()
        const val GESTURE_RIGHT_SLIDE = 1.toByte()
        const val GESTURE_UP_SLIDE = 2.toByte()
        const val GESTURE_DOWN_SLIDE = 3.toByte()
        private const val SCALE_MIN = 1.0f
        const val SCALE_MAX = 3.0f
    }
}
