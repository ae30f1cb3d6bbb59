/*
 * A FrameLayout that stacks two layers: a row of box TextViews added first and a full-size
 * transparent EditText over it that takes the touches and keystrokes. The EditText's watcher is
 * the only path from input to display; after each edit it copies one character into each box, then
 * tells the listener.
 */
package com.briririo.smarthome.customizeview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Input for the six-digit verification code: one box per digit, typed into a hidden field that
 * spans the boxes. Reports every change through [OnInputListener.onInput] and the full code
 * through [OnInputListener.onComplete].
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnInputListener {
        fun onComplete(code: String)
        fun onInput(code: String)
    }

    /**
     * Drives both the box count and the EditText length cap, so the two stay in step.
     */
    private val codeLength = 6
    private val boxes = mutableListOf<TextView>()
    private val editText = EditText(context)
    private var onInputListener: OnInputListener? = null

    init {
        // Sizes are given in dp and scaled by density; at a density of 2 a box is 96 px tall with
        // 16 px gaps between boxes.
        val density = resources.displayMetrics.density
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        repeat(codeLength) { index ->
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(Color.BLACK)
                background = GradientDrawable().apply {
                    setStroke((1 * density).toInt(), Color.GRAY)
                    cornerRadius = 4 * density
                }
            }
            // Width 0 with weight 1 splits the row evenly among the boxes.
            val params = LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f)
            if (index > 0) params.marginStart = (8 * density).toInt()
            row.addView(box, params)
            boxes.add(box)
        }
        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            // Text and cursor are hidden so only the boxes show the digits, while the field can
            // still take focus and input.
            setTextColor(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
            isCursorVisible = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val code = s?.toString() ?: ""
                    // Example: with code 123, boxes 0 to 2 show 1, 2, 3 and boxes 3 to 5 are
                    // blanked, which also clears digits after a delete.
                    boxes.forEachIndexed { i, box -> box.text = if (i < code.length) code[i].toString() else "" }
                    onInputListener?.onInput(code)
                    // onComplete fires on every edit that leaves six characters, not just once.
                    if (code.length == codeLength) {
                        onInputListener?.onComplete(code)
                    }
                }
            })
        }
        addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setOnInputListener(listener: OnInputListener?) {
        onInputListener = listener
    }
}
