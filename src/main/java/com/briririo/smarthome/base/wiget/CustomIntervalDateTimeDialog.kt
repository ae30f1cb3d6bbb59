/*
 * Shows an untitled dialog, anchored to the bottom of the screen, for picking a start and an end
 * timestamp with one shared picker wheel. The start and end tabs decide which value the wheel
 * edits. Switching tabs saves the wheel's current value into the side being left, recolours both
 * tabs and indicators, and loads the other side's value into the wheel. show(startTime, endTime)
 * seeds both values and resets the dialog to the start tab. The first item reports both timestamps
 * to the listener and the second reports nothing; each closes the dialog.
 */
package com.briririo.smarthome.base.wiget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.utils.DateUtil
import kotlinx.android.synthetic.main.layout_date_interval_selected_dialog.*
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CustomIntervalDateTimeDialog : Dialog {

    private lateinit var mContext: Context
    private lateinit var pickerWheel:PickerWheel
    private var itemClickListener:ItemClickListener?=null
    /**
     * True while the wheel edits the start time; it decides which field the change listener and
     * the tab handlers write to.
     */
    private var isStartTimeSelect:Boolean = true
    /**
     * Both timestamps are epoch milliseconds and stay 0 until show() seeds them.
     */
    private var mStartTime:Long = 0
    private var mEndTime:Long = 0
    /**
     * Selects the date pattern used for the end label in show(); any value other than "cn" or "eu"
     * falls back to month-first.
     */
    private var mSite = "cn"

    constructor(context: Context, firstItemText: String, secondItemText: String,type:Int,timeZone: TimeZone,site:String) : super(context) {
        mContext = context
        mSite = site
        initData(firstItemText, secondItemText,type,timeZone,site)
        initEvent()
    }

    private fun initData(firstItemText: String, secondItemText: String,showType:Int,timeZone: TimeZone,site:String) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_date_interval_selected_dialog)
        tvFirstSelectItem.text = firstItemText
        tvSecondSelectItem.text = secondItemText
        pickerWheel = PickerWheel(dataSelector,showType,Date(),timeZone,site)
        // The transparent window background lets only the layout's own drawing show, and bottom
        // gravity pins the dialog to the screen's lower edge.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.BOTTOM)
    }

    private fun initEvent() {
        //开始时间按钮点击事件
        tvStartDate.onClick {
            // Acts only when leaving the end tab; tapping the start tab while it is already active
            // does nothing. The wheel's value is stored into mEndTime before the wheel is switched
            // over.
            if(!isStartTimeSelect){
                // The wheel is read in the device default zone, not in the zone passed to the
                // constructor.
                mEndTime = pickerWheel.getTimeInMillis(TimeZone.getDefault())
                tvEndDate.text = pickerWheel.getTime()
                //变色处理
                tvStartDate.textColor = mContext.resources.getColor(R.color.alert_buttonText_color_sure)
                tvEndDate.textColor = mContext.resources.getColor(R.color.alert_buttonLine_color)
                viewStartIndicator.backgroundColor = mContext.resources.getColor(R.color.alert_buttonText_color_sure)
                viewEndIndicator.backgroundColor = mContext.resources.getColor(R.color.alert_buttonLine_color)
                isStartTimeSelect = true
                // Loads the saved start time back into the wheel so editing resumes from it.
                pickerWheel.showSelectDate(Date(mStartTime), TimeZone.getDefault())
            }
        }
        //结束时间按钮点击事件
        tvEndDate.onClick {
            // Mirrors the start tab handler: it stores the wheel into mStartTime and then loads
            // mEndTime into the wheel.
            if(isStartTimeSelect){
                mStartTime = pickerWheel.getTimeInMillis(TimeZone.getDefault())
                tvStartDate.text = pickerWheel.getTime()
                //变色处理
                tvEndDate.textColor = mContext.resources.getColor(R.color.alert_buttonText_color_sure)
                tvStartDate.textColor = mContext.resources.getColor(R.color.alert_buttonLine_color)
                viewEndIndicator.backgroundColor = mContext.resources.getColor(R.color.alert_buttonText_color_sure)
                viewStartIndicator.backgroundColor = mContext.resources.getColor(R.color.alert_buttonLine_color)
                isStartTimeSelect = false
                pickerWheel.showSelectDate(Date(mEndTime),TimeZone.getDefault())
            }
        }
        //日期面板时间变化监听
        pickerWheel.setChangeListener {
            //得到日期时间变化后的时间戳，更新界面
            if(isStartTimeSelect){
                mStartTime = pickerWheel.getTimeInMillis(TimeZone.getDefault())
                tvStartDate.text = pickerWheel.getTime()
            }else{
                mEndTime = pickerWheel.getTimeInMillis(TimeZone.getDefault())
                tvEndDate.text = pickerWheel.getTime()
            }
        }
        tvFirstSelectItem.onClick {
            // Sends the stored pair as it is, with no check that the start time comes before the
            // end time.
            itemClickListener?.firstItemClick(mStartTime,mEndTime)
            dismiss()
        }
        tvSecondSelectItem.onClick {
            itemClickListener?.secondItemClick()
            dismiss()
        }
    }

    fun show(startTime:Long,endTime:Long) {
        mStartTime = startTime
        mEndTime = endTime
        pickerWheel.showSelectDate(Date(mStartTime), TimeZone.getDefault())
        // The start label takes the wheel's text, because the wheel now shows the start time.
        tvStartDate.text = pickerWheel.getTime()
        tvStartDate.textColor = mContext.resources.getColor(R.color.alert_buttonText_color_sure)
        // The end label is formatted separately with the date-only pattern, because the wheel is
        // not showing the end time.
        tvEndDate.text = DateUtil.getDateString(Date(mEndTime),getDateFormat())
        tvEndDate.textColor = mContext.resources.getColor(R.color.alert_buttonLine_color)
        viewStartIndicator.backgroundColor = mContext.resources.getColor(R.color.alert_buttonText_color_sure)
        viewEndIndicator.backgroundColor = mContext.resources.getColor(R.color.alert_buttonLine_color)
        isStartTimeSelect = true
        super.show()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * 返回不带时分秒的时间格式化对象
     * @return SimpleDateFormat
     */
    private fun  getDateFormat(): SimpleDateFormat {
        // A new formatter is built on each call; it uses the default locale and zone, giving "cn"
        // yyyy-MM-dd, "eu" dd/MM/yyyy and all other sites MM/dd/yyyy.
        val format = when(mSite){
            "cn"->SimpleDateFormat("yyyy-MM-dd")
            "eu"->SimpleDateFormat("dd/MM/yyyy")
            else-> SimpleDateFormat("MM/dd/yyyy")
        }
        return format
    }

    /**
     * firstItemClick receives the start and end epoch milliseconds; secondItemClick carries no
     * values.
     */
    interface ItemClickListener {
        fun firstItemClick(startTime:Long,endTime:Long)
        fun secondItemClick()
    }
}
