/*
 * Draws two vertical bars side by side with guideMargin between them. Each bar has a background
 * whose ends are square, rounded, or rounded only at the top, chosen by cornerMode. When
 * guideIconShow is set, each bar also gets a coloured rounded segment and a dot below it, placed
 * higher in the left bar than in the right. The width is fixed by guideWidth and guideMargin,
 * while the height comes from the parent. onSizeChanged computes the geometry that onDraw uses,
 * and the corner radius is half the bar width, so the rounded ends and dots are full semicircles
 * and circles.
 */
package com.briririo.smarthome.event

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.briririo.smarthome.R

class GuideWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int =0 )
    : View(context, attrs, defStyle) {
    /**
     * The dimension default is replaced by the XML attribute when one is given.
     */
    private var guideWidth: Int = resources.getDimension(R.dimen.dp_10).toInt()//单个矩形的宽度
    private var guideCornerRadius = resources.getDimension(R.dimen.dp_5) //导览头的圆角

    private var leftGuidIconBgColor: Int = ContextCompat.getColor(context,R.color.button_background_color_normal)
    private var rightGuidIconBgColor: Int = ContextCompat.getColor(context,R.color.timeLine_event_car_color)
    private var guideBgColor: Int = ContextCompat.getColor(context,R.color.app_transparency_color)

    private var guideMargin = resources.getDimension(R.dimen.dp_10).toInt()

    private var guideRectFHeight: Float = 0f //矩形的高度
    private var leftGuideTopGap: Float = 0f //第一个矩形距离左顶部的距离
    private var leftGuideCenterGap:Float = 0f //第一个矩形和第二个矩形的距离
    private var leftGuideBottomGap:Float = 0f //第二个矩形和左底部的距离

    private var rightGuideTopGap: Float = 0f //第一个矩形距离右顶部的距离
    private var rightGuideCenterGap:Float = 0f //第一个矩形和第二个矩形的距离
    private var rightGuideBottomGap:Float = 0f //第二个矩形和右底部的距离

    private val paint = Paint() //画笔
    private var leftRectF: RectF? = null
    private var rightRectF: RectF? = null
    private var leftUpperRectF: RectF? = null
    private var rightUpperRectF: RectF? = null
    private var leftBottomRectF: RectF? = null
    private var rightBottomRectF: RectF? = null
    private var leftRect: Rect = Rect()
    private var rightRect: Rect = Rect()
    private var guideIconShow = true
    private var cornerMode = CORNER_MODE


    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.GuideWidget)
        //单个矩形的宽度
        guideWidth = typedArray.getDimension(R.styleable.GuideWidget_guideWidth,guideWidth.toFloat()).toInt()
        //左边导览和图标的背景色
        leftGuidIconBgColor = typedArray.getColor(R.styleable.GuideWidget_leftGuideIconBgColor,leftGuidIconBgColor)
        //右边导览图标的背景色
        rightGuidIconBgColor = typedArray.getColor(R.styleable.GuideWidget_rightGuideIconBgColor,rightGuidIconBgColor)
        //导览背景色
        guideBgColor = typedArray.getColor(R.styleable.GuideWidget_guideBgColor,guideBgColor)
        //左右两边导览的间距
        guideMargin = typedArray.getDimension(R.styleable.GuideWidget_guideMargin, guideMargin.toFloat()).toInt()
        //图标是否显示
        guideIconShow = typedArray.getBoolean(R.styleable.GuideWidget_guideIconShow,true)

        // Half the width overrides the dimension default, so the round-rect ends are semicircles
        // and each dot spans exactly the bar width.
        guideCornerRadius = guideWidth/2.0f

        leftRect = Rect()
        rightRect = Rect()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The width ignores widthMeasureSpec, so a guideWidth of 10 px and a margin of 10 px
        // always give 30 px; the height takes the spec size in every mode.
        val widthSize =2*guideWidth+guideMargin
        setMeasuredDimension(widthSize,heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The segment takes half the height, and the dot takes guideWidth. The remaining space is
        // split 1/4 above, 1/4 between and 1/2 below on the left, and 1/2, 1/4, 1/4 on the right.
        // With height 200 and width 10, the remainder is 90, so the left segment runs from 22.5 to
        // 122.5 and the right from 45 to 145.
        guideRectFHeight = height/2.0f

        leftGuideTopGap = (height-guideRectFHeight-guideWidth)/4
        leftGuideCenterGap = (height-guideRectFHeight-guideWidth)/4
        leftGuideBottomGap = (height-guideRectFHeight-guideWidth)/2

        rightGuideTopGap = (height-guideRectFHeight-guideWidth)/2
        rightGuideCenterGap = (height-guideRectFHeight-guideWidth)/4
        rightGuideBottomGap = (height-guideRectFHeight-guideWidth)/4

        leftRectF = RectF(0f,leftGuideTopGap,guideWidth.toFloat(),leftGuideTopGap+guideRectFHeight)
        rightRectF = RectF((guideWidth+guideMargin).toFloat(),rightGuideTopGap,(2*guideWidth+guideMargin).toFloat(),rightGuideTopGap+guideRectFHeight)
        // These guideWidth squares at the top and bottom hold the semicircular caps; drawArc from
        // 0 with a sweep of -180 fills the top half, and a sweep of 180 fills the bottom half.
        leftUpperRectF = RectF(0f,0f,guideWidth.toFloat(),guideWidth.toFloat())
        // These arcs span the same horizontal range as the right bar, after the gap of
        // guideMargin.
        rightUpperRectF = RectF((guideWidth+guideMargin).toFloat(),0f,(2*guideWidth+guideMargin).toFloat(),guideWidth.toFloat())
        leftBottomRectF = RectF(0f,height.toFloat()-guideWidth,guideWidth.toFloat(),height.toFloat())
        rightBottomRectF = RectF((guideWidth+guideMargin).toFloat(),height.toFloat()-guideWidth,(2*guideWidth+guideMargin).toFloat(),height.toFloat())

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = guideBgColor
        // A mode value other than the three constants draws no background, but the icons still
        // draw.
        when (cornerMode) {
            NORMAL_MODE -> {
                // The reused Rect objects are reset on every draw, because their bounds depend on
                // the current height.
                leftRect.set(0,0,guideWidth,height)
                canvas.drawRect(leftRect,paint)
                rightRect.set(guideWidth+guideMargin,0,2*guideWidth+guideMargin,height)
                canvas.drawRect(rightRect,paint)
            }
            // The bar is shortened by the radius at both ends, and the pie-shaped arcs fill in the
            // rounded caps.
            CORNER_MODE -> {
                //左边背景
                leftRect.set(0,guideCornerRadius.toInt(),guideWidth,height-guideCornerRadius.toInt())
                canvas.drawRect(leftRect,paint)
                leftUpperRectF?.let {
                    canvas.drawArc(it,0f,-180f,true,paint)
                }
                leftBottomRectF?.let {
                    canvas.drawArc(it,0f,180f,true,paint)
                }

                //右边背景
                rightRect.set(guideWidth+guideMargin,guideCornerRadius.toInt(),2*guideWidth+guideMargin,height-guideCornerRadius.toInt())
                canvas.drawRect(rightRect,paint)
                rightUpperRectF?.let {
                    canvas.drawArc(it,0f,-180f,true,paint)
                }
                rightBottomRectF?.let {
                    canvas.drawArc(it,0f,180f,true,paint)
                }
            }
            // Only the top is shortened and capped, so the bar runs square to the bottom edge.
            UPPER_CORNER_MODE -> {
                //左边
                leftRect.set(0,guideCornerRadius.toInt(),guideWidth,height)
                canvas.drawRect(leftRect,paint)
                leftUpperRectF?.let {
                    canvas.drawArc(it,0f,-180f,true,paint)
                }
                //右边
                rightRect.set(guideWidth+guideMargin,guideCornerRadius.toInt(),2*guideWidth+guideMargin,height)
                canvas.drawRect(rightRect,paint)
                rightUpperRectF?.let {
                    canvas.drawArc(it,0f,-180f,true,paint)
                }
            }
        }

        //左边图标
        if (guideIconShow) {
            paint.color = leftGuidIconBgColor
            leftRectF?.let {
                canvas.drawRoundRect(it,guideCornerRadius,guideCornerRadius,paint)
            }
            // The dot is centred in the left bar, just below the segment and the center gap; with
            // height 200 and width 10 its centre y is 122.5 + 22.5 + 5 = 150.
            canvas.drawCircle(guideCornerRadius,leftGuideTopGap+guideRectFHeight+leftGuideCenterGap+guideCornerRadius, guideCornerRadius,paint)

            paint.color = rightGuidIconBgColor
            rightRectF?.let {
                canvas.drawRoundRect(it,guideCornerRadius,guideCornerRadius,paint)
            }
            // The x position is shifted past the left bar and the margin; in the same example the
            // centre y is 145 + 22.5 + 5 = 172.5, which leaves the final 22.5 as the bottom gap.
            canvas.drawCircle(guideWidth+guideMargin+guideCornerRadius,rightGuideTopGap+guideRectFHeight+rightGuideCenterGap+guideCornerRadius, guideCornerRadius,paint)

        }
    }

    /**
     * Unlike setGuideIconVisibility, this does not invalidate, so a new mode shows only at the
     * next redraw.
     */
    fun setGuideBgCornerMode(mode: Int) {
        cornerMode = mode
    }

    /**
     * The invalidate call triggers onDraw, so the change appears at once.
     */
    fun setGuideIconVisibility(isVisible: Boolean) {
        guideIconShow = isVisible
        this.invalidate()
    }

    /**
     * Values for cornerMode, which starts as CORNER_MODE.
     */
    companion object {
        //导览的背景没有圆角
        const val NORMAL_MODE = 0
        //导览的背景有圆角
        const val CORNER_MODE = 1
        //只有导览的顶部圆角
        const val UPPER_CORNER_MODE = 2
    }



}
