/*
 * Vertical A–Z index bar: each letter gets an equal slice of the height, the touched letter is
 * drawn larger in a highlight color, and touches report the letter under the finger to a listener.
 * onMeasure sets the slice size that onDraw and onTouchEvent both use, and setTouchIndex moves the
 * highlight from code.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class WordsNavigation : View{
    private var listener: OnWordsChangeListener? = null
    private var itemHeight: Int = 0
    private var itemWidth: Int = 0
    private val words = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X","Y", "Z")
    private val wordsPaint = Paint()
    /**
     * Starts at 0, so A is highlighted before any touch.
     */
    private var touchIndex: Int = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?,attrs: AttributeSet?) : super(context,attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        itemWidth = measuredWidth
        // Example: a measured height of 790px gives (790 - 10) / 26 = 30px per letter, by integer
        // division.
        itemHeight = (measuredHeight - 10) / words.size
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        wordsPaint.isAntiAlias = true
        wordsPaint.textAlign = Paint.Align.CENTER
        for (i in 0 until words.size) {
            if (touchIndex == i) {
                wordsPaint.color = Color.parseColor("#3399ff")
                wordsPaint.textSize = 40f
            } else {
                wordsPaint.color = Color.GRAY
                wordsPaint.textSize = 30f
            }
            val rect = Rect() //矩形
            wordsPaint.getTextBounds(words[i], 0, 1, rect)
            val w = rect.width() //获取字符串矩形宽度
            val x = itemWidth / 2.toFloat()
            // Baseline of letter i: half the width down from the top, plus one itemHeight per
            // letter.
            val y = itemWidth / 2 + i * itemHeight.toFloat()
            canvas.drawText(words[i], x, y, wordsPaint)
        }
    }

    override fun onTouchEvent( event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Truncates toward zero; touches past the last slice give indexes above 25, which
                // highlight nothing and are not reported.
                val index = (event.y / itemHeight).toInt() //获取点击的索引
                if (index != touchIndex) {
                    touchIndex = index
                }
                // Reports on every DOWN and MOVE inside the range, even when the letter has not
                // changed.
                if (listener != null && touchIndex >= 0 && touchIndex <= words.size - 1) {
                    listener!!.wordsChange(words[touchIndex]) //获取到选中的条目
                }
                invalidate()//重绘
            }
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true
    }

    /**
     * An unknown word leaves the highlight unchanged, and the listener is never called from here.
     */
    fun setTouchIndex(word: String) {
        for (i in words.indices) {
            if (words[i] == word) {
                this.touchIndex = i
                invalidate()
                return
            }
        }
    }

    fun setOnWordsChangeListener(listener: OnWordsChangeListener?) {
        this.listener = listener
    }

    interface OnWordsChangeListener {
        fun wordsChange(words: String)
    }
}
