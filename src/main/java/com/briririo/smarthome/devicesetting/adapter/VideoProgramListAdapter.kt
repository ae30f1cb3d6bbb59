/*
 * Adapts a list of APP_HOUR_SCOPE time ranges into rows. Each row shows the start and end times as
 * HH:mm, the weekdays from uWeekScope, and a switch bound to uEffect. bind replaces the data.
 * Toggling a switch first writes the new uEffect into the item and then reports the position to
 * the SwitchListener. rollBackSwitch lets the caller write a state back and redraw. listData
 * exposes the adapter's own list directly.
 */
package com.briririo.smarthome.devicesetting.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_HOUR_SCOPE
import com.briririo.smarthome.base.wiget.UISwitchButton
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

class VideoProgramListAdapter(private val mContext: Context) : BaseAdapter() {
    private var list: MutableList<APP_HOUR_SCOPE>? = null
    private val mStringBuilder = StringBuilder()

    private var switchListener: SwitchListener? = null

    fun setSwitchListener(switchListener: SwitchListener?) {
        this.switchListener = switchListener
    }

    init {
        list = ArrayList()
    }

    interface SwitchListener {
        fun onSwitch(position: Int, isChecked: Boolean)
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list
     * don't affect the rows; the items themselves are shared.
     */
    fun bind(menuItemList: List<APP_HOUR_SCOPE>) {
        list!!.clear()
        list!!.addAll(menuItemList)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list!!.size
    }

    override fun getItem(position: Int): APP_HOUR_SCOPE {
        return list!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A row is inflated only when no recycled view is passed in, and its ViewHolder is kept in the
     * view tag so reuse skips the findViewById lookups.
     */
    override fun getView(position: Int,  converView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        var convertView = converView
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_program_list, parent, false)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val item = getItem(position)
        viewHolder.tvStartTime.text = getTimeStr(item.uStartTime.value.toLong().toInt())
        viewHolder.tvEndTime.text = getTimeStr(item.uEndTime.value.toLong().toInt())

        val nWeekScope = item.uWeekScope
        var days = NormalUtil.getWeekDaydsStr(nWeekScope, mContext)
        if (!TextUtils.isEmpty(days)) {
            // Cuts the text at its last comma, so "Mon,Tue," would become "Mon,Tue".
            days = days.substring(0, days.lastIndexOf(","))
        }
        viewHolder.tvweekDays.text = days

        // The listener reads the row index from this tag at toggle time, so a recycled row reports
        // the position it currently shows.
        viewHolder.switchButton.tag = position
        // A uEffect of 1 shows as checked; any other value shows as unchecked.
        viewHolder.switchButton.setChecked(item.uEffect.value.toShort().toInt() == 1, false)

        viewHolder.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null) {
                val position = buttonView.tag as Int
                ViseLog.i("onCheckedChanged : ${if (isChecked) 1 else 0}")
                getItem(position).uEffect = if (isChecked) FWUnsignedChar(1) else FWUnsignedChar(0)
                switchListener?.onSwitch(position, isChecked)
            }
        }

        return convertView!!
    }

    /**
     * Sets an item's uEffect and redraws so its switch shows that value; negative or too-large
     * positions are ignored.
     */
    fun rollBackSwitch(position: Int, isChecked: Boolean) {
        if (position < 0 || list!!.size <= position) {
            return
        }
        getItem(position).uEffect = if (isChecked) FWUnsignedChar(1) else FWUnsignedChar(0)
        notifyDataSetChanged()
    }

    /**
     * Splits time into hours and minutes by 60 and zero-pads each part, so 545 gives "09:05".
     * Hours don't wrap, so 1500 gives "25:00". It is synchronized because every call reuses the
     * one shared mStringBuilder.
     */
    @Synchronized
    private fun getTimeStr(time: Int): String {
        if (time == 0) {
            return "00:00"
        }
        val ih = time / 60
        val imin = time % 60
        mStringBuilder.setLength(0)
        mStringBuilder.append(if (ih >= 10) ih else "0$ih").append(":")
        mStringBuilder.append(if (imin >= 10) imin else "0$imin")
        return mStringBuilder.toString()
    }

    /**
     * Returns the live backing list, not a copy; edits through it appear only after
     * notifyDataSetChanged.
     */
    val listData: MutableList<APP_HOUR_SCOPE>
        get() = list!!


    class ViewHolder(view: View) {
        var tvStartTime: TextView
        var tvEndTime: TextView
        var tvweekDays: TextView
        var switchButton: UISwitchButton

        init {
            tvStartTime = view.findViewById(R.id.tvStartTime)!!
            tvEndTime = view.findViewById(R.id.tvEndTime)!!
            tvweekDays = view.findViewById(R.id.tvWeekdays)!!
            switchButton = view.findViewById(R.id.uisbVideoProgramModel)!!
        }
    }
}
