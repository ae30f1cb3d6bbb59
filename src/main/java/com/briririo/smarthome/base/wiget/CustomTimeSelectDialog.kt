/*
 * Shows a centred dialog with a clear background, a title, a date/time wheel and two action
 * labels, and passes the wheel's values to any registered listeners. The constructor inflates the
 * layout and builds the wheel before wiring the click handlers, since those handlers read the
 * wheel. Each show overload first sets the wheel, then displays the dialog, then stretches the
 * window to full width. Tapping either label calls every listener that is set and then dismisses.
 */
package com.briririo.smarthome.base.wiget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.briririo.smarthome.bapplication.R
import kotlinx.android.synthetic.main.layout_time_selected_dialog.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Date
import java.util.TimeZone

/**
 * 自定义 时间选择 对话框
 */
class CustomTimeSelectDialog(context: Context, title: String, firstItemText: String, secondItemText: String, type: Int, private val timeZone: TimeZone) : Dialog(context) {

    /**
     * Gets only hour and minute. If this listener and ItemTimeClickListener are both set, both
     * fire on the same tap.
     */
    interface ItemClickListener {
        fun firstItemClick(hour: Int, minute: Int)
        fun secondItemClick(hour: Int, minute: Int)
    }

    interface ItemTimeClickListener {
        fun firstItemTimeClick(year: Int, month: Int, day: Int, hour: Int, minute: Int)
        fun secondItemTimeClick(year: Int, month: Int, day: Int, hour: Int, minute: Int)
    }

    private var itemClickListener: ItemClickListener? = null
    private var itemTimeClickListener: ItemTimeClickListener? = null
    private var mContext: Context? = null
    /**
     * Assigned in initData, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickerWheel: PickerWheel

    /**
     * initData must run before initEvent, because the click handlers set up in initEvent read
     * pickerWheel.
     */
    init {
        mContext = context
        initData(title, firstItemText, secondItemText, type, timeZone)
        initEvent()
    }

    private fun initData(title: String, firstItemText: String, secondItemText: String, type: Int, timeZone: TimeZone) {
        // Android requires the window feature to be requested before setContentView adds content,
        // or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_time_selected_dialog)
        tvSelectTimeTitle.text = title
        tvFirstSelectItem.text = firstItemText
        tvSecondSelectItem.text = secondItemText

        pickerWheel = PickerWheel(timeSelector, type, Date(), timeZone)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
    }

    private fun initEvent() {
        pickerWheel.setChangeListener {

        }
        // The wheel values are read when the label is tapped, so both listeners get the same
        // selection before dismiss() closes the dialog.
        tvFirstSelectItem.onClick {
            itemClickListener?.apply { this.firstItemClick(pickerWheel.hour, pickerWheel.minute) }
            itemTimeClickListener?.apply { this.firstItemTimeClick(pickerWheel.year, pickerWheel.month, pickerWheel.day, pickerWheel.hour, pickerWheel.minute) }
            dismiss()
        }

        tvSecondSelectItem.onClick {
            itemClickListener?.apply { this.secondItemClick(pickerWheel.hour, pickerWheel.minute) }
            itemTimeClickListener?.apply { this.secondItemTimeClick(pickerWheel.year, pickerWheel.month, pickerWheel.day, pickerWheel.hour, pickerWheel.minute) }
            dismiss()
        }
    }

    override fun show() {
        // show() always resets the wheel to the current date and time in the zone given to the
        // constructor.
        pickerWheel.showSelectDate(Date(), timeZone)
        super.show()
        // The size is changed after super.show(), and writing window.attributes back is what
        // applies it: full width, height fitted to the content.
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }

    /**
     * Sets the wheel from the given hour and minute instead of the current time.
     */
    fun show(hour: Int, minute: Int) {
        pickerWheel.showSelectTimeWithoutSecond(hour, minute)
        super.show()
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }

    /**
     * Replaces any earlier listener of this kind, so only one is kept.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setItemTimeClickListener(itemTimeClickListener: ItemTimeClickListener) {
        this.itemTimeClickListener = itemTimeClickListener
    }
}
