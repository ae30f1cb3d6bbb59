/*
 * Builds a floating panel with a full-size RecyclerView that starts 10dp below the top, a small
 * red "Clear" button pinned to the top-right, and a semi-transparent black background. After the
 * children are drawn, dispatchDraw paints a faint dark rectangle over the whole view, so the tint
 * covers the list and the button too.
 */
package com.briririo.logger

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FloatLogView(context: Context) : FrameLayout(context) {
    lateinit var mRecyclerView: RecyclerView
    
    lateinit var clearBtn: Button
    private val mPaint = Paint()

    init {
        mRecyclerView = RecyclerView(context)
        val lp = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = DensityUtils.dip2px(context, 10F)
        }
        mRecyclerView.layoutParams = lp

        clearBtn = Button(context)
        clearBtn.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.RIGHT or Gravity.TOP
        }
        clearBtn.text = "Clear"
        clearBtn.setTextColor(Color.RED)
        clearBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)

        addView(mRecyclerView)
        // Added after the list, so the button draws above the list's top edge.
        addView(clearBtn)

        // Alpha 0x4D is 77 of 255, so the background is about 30% black.
        this.setBackgroundColor(0x4D000000)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    // Draws a translucent overlay on top of the children.
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // The shared Paint's color is set again on every draw.
        mPaint.color = 0x11000000
        canvas?.drawRect(0F, 0F, this.width.toFloat(), this.height.toFloat(), mPaint)
    }
}
