/*
 * A dialog anchored to the bottom of the screen holds a PickerWheel built inside the timeSelector
 * layout, and reports the wheel's values to two optional listeners when either of its two text
 * items is tapped. The init block runs initData before initEvent because the click handlers read
 * pickerWheel, which only initData assigns. Both show overloads reset the wheel, call super.show,
 * and only then widen the window, so the new size is applied to the window that is now showing.
 */
package com.briririo.smarthome.base.wiget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.briririo.smarthome.bapplication.R
import java.util.Date
import java.util.TimeZone
import org.jetbrains.anko.sdk27.coroutines.onClick

class CustomTimeSelectLayoutBottomDialog(context: Context, title: String, firstItemText: String, secondItemText: String, type : Int,timeZone : TimeZone,site:String?): Dialog(context) {

    private var mContext : Context? = null
    private var itemClickListener : ItemClickListener? = null
    private var itemTimeClickListener : ItemTimeClickListener? = null
    /**
     * Declared lateinit, so any use before initData assigns it throws; the order of calls in init
     * keeps that from happening.
     */
    private lateinit var pickerWheel : PickerWheel
    private val siteTimeZone : TimeZone = timeZone

    init {
        mContext = context
        initData(title, firstItemText, secondItemText,type,timeZone,site)
        initEvent()
    }


    /**
     * The constructor's time zone applies to the initial wheel and to the date reset done by
     * show().
     */
    private fun initData(title: String, firstItemText: String, secondItemText: String, type : Int, timeZone: TimeZone,site: String?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_time_selected_layout_bottom_dialog)
        findViewById<TextView>(R.id.tvSelectTimeTitle).text = title
        findViewById<TextView>(R.id.tvFirstSelectItem).text = firstItemText
        findViewById<TextView>(R.id.tvSecondSelectItem).text = secondItemText
        val view = findViewById<LinearLayout>(R.id.timeSelector)
        pickerWheel = PickerWheel(view, type, Date(), timeZone,site)

        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn, and the
        // bottom gravity pins it to the screen edge.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setGravity(Gravity.BOTTOM)
    }

    private fun initEvent() {
        // The update callback is empty, so turning the wheel triggers nothing; its values are read
        // only when an item is clicked.
        pickerWheel.setChangeListener(object : PickerWheel.ChangeListener {
            override fun update() {
            }
        })

        // Either listener, or both, may be set; the hour-and-minute one is called before the
        // full-date one, and the dialog closes in every case.
        findViewById<TextView>(R.id.tvFirstSelectItem).onClick {
            itemClickListener?.firstItemClick(pickerWheel.hour,pickerWheel.minute)
            itemTimeClickListener?.firstItemTimeClick(pickerWheel.year,pickerWheel.month,pickerWheel.day,pickerWheel.hour,pickerWheel.minute)
            dismiss()
        }

        findViewById<TextView>(R.id.tvSecondSelectItem).onClick {
            itemClickListener?.secondItemClick(pickerWheel.hour,pickerWheel.minute)
            itemTimeClickListener?.secondItemTimeClick(pickerWheel.year,pickerWheel.month,pickerWheel.day,pickerWheel.hour,pickerWheel.minute)
            dismiss()
        }

    }

    override fun show() {
        // The wheel is reset to the current date in the site zone on every show, so a value
        // picked before dismissing is not kept.
        pickerWheel.showSelectDate(Date(), siteTimeZone)
        super.show()
        // Full width and wrapped height make the dialog a strip across the bottom of the screen.
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

    /**
     * The date is reset before the time is applied, so the given hour and minute are set on top of
     * the fresh date; for example, show(7, 30) opens with 07:30 selected.
     */
    fun show(hour:Int,minute:Int){
        pickerWheel.showSelectDate(Date(), siteTimeZone)
        pickerWheel.showSelectTimeWithoutSecond(hour, minute)
        super.show()
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

    interface ItemClickListener{
        fun firstItemClick(hour : Int,minute : Int)
        fun secondItemClick(hour : Int,minute : Int)
    }

    interface ItemTimeClickListener{
        fun firstItemTimeClick(year:Int,month:Int,day:Int,hour : Int,minute : Int)
        fun secondItemTimeClick(year:Int,month:Int,day:Int,hour : Int,minute : Int)
    }

    /**
     * Each setter replaces the earlier listener of that kind, so only one of each is held at a
     * time.
     */
    fun setItemClickListener(itemClickListener : ItemClickListener){
        this.itemClickListener = itemClickListener
    }

    fun setItemTimeClickListener(itemTimeClickListener : ItemTimeClickListener){
        this.itemTimeClickListener = itemTimeClickListener
    }

}
