/*
 * Shows a dialog pinned to the bottom edge at full width, with an optional top row, two item rows
 * and a last row, and reports the tapped row through ItemSelectDialogListener. Both constructors
 * call init, which fills in the texts and sets the click handlers. setDialogListener must be
 * called before any row is tapped, because each handler uses the listener with !!. show then
 * stretches the window to full width.
 */
package com.briririo.smarthome.base.wiget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.briririo.smarthome.bapplication.R

//ToDo 推荐CustomSelectListDialog
@Deprecated("推荐：CustomSelectListDialog")
class CustomSelectDialog : Dialog {

    private var mContext: Context? = null
    private var mListener: ItemSelectDialogListener? = null
    private var isTouchOutSide = false

    /**
     * Passes null for the top row, so that row and its divider line stay hidden.
     */
    constructor(context: Context, firstSelectItemText: String, secondSelectItemText: String, cancelItemText: String) : super(context) {
        init(context, null, firstSelectItemText, secondSelectItemText, cancelItemText)
    }

    constructor(context: Context, zeroItemText: String?, firstSelectItemText: String, secondSelectItemText: String, cancelItemText: String) : super(context) {
        init(context, zeroItemText, firstSelectItemText, secondSelectItemText, cancelItemText)
    }


    private fun init(context: Context, zeroSelectItemText: String?, firstSelectItemText: String, secondSelectItemText: String, cancelItemText: String) {
        this.mContext = context
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_common_select_dialog)
        val zeroPickerText = findViewById<TextView>(R.id.tv_zero_select_item)
        val zeroLine = findViewById<View>(R.id.view_zero_line)
        // TextUtils.isEmpty is true for both null and "", so either value hides the top row
        // together with view_zero_line. Any other text shows both.
        if (!TextUtils.isEmpty(zeroSelectItemText)) {
            zeroPickerText.text = zeroSelectItemText
            zeroPickerText.visibility = View.VISIBLE
            zeroLine.visibility = View.VISIBLE
        } else {
            zeroPickerText.visibility = View.GONE
            zeroLine.visibility = View.GONE
        }
        val firstPickerText = findViewById<TextView>(R.id.tv_first_select_item)
        val secondPickerText = findViewById<TextView>(R.id.tv_second_select_item)
        val cancelText = findViewById<TextView>(R.id.tv_third_select_item)
        firstPickerText.text = firstSelectItemText
        secondPickerText.text = secondSelectItemText
        cancelText.text = cancelItemText

        // Each handler dismisses the dialog before it reports the tap, so the dialog is already
        // closing when the listener runs.
        zeroPickerText.setOnClickListener {
            dismiss()
            mListener!!.onZeroItemSelect()
        }

        firstPickerText.setOnClickListener {
            dismiss()
            mListener!!.onFirstItemSelect()
        }

        secondPickerText.setOnClickListener {
            dismiss()
            mListener!!.onSecondItemSelect()
        }

        // The last row takes its text from cancelItemText and reports through onThirdItemSelect.
        cancelText.setOnClickListener {
            dismiss()
            mListener!!.onThirdItemSelect()
        }
        // A color value of 0 is fully transparent, so no window background is drawn around the
        // layout. Gravity BOTTOM pins the dialog to the bottom edge.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setGravity(Gravity.BOTTOM)
    }


    fun setDialogListener(listener: ItemSelectDialogListener?) {
        this.mListener = listener
    }

    /**
     * The size is set after super.show(), so the window gets full width and only as much height as
     * its content needs.
     */
    override fun show() {
        super.show()
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    fun setTouchOutSide(touchOutSide: Boolean) {
        this.isTouchOutSide = touchOutSide
        setCanceledOnTouchOutside(touchOutSide)
    }


    interface ItemSelectDialogListener {
        fun onZeroItemSelect()
        fun onFirstItemSelect()
        fun onSecondItemSelect()
        fun onThirdItemSelect()
    }
}
