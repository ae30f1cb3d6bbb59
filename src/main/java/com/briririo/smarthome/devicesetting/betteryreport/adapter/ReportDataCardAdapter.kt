/*
 * Binds battery report summary items into data-binding list cards. Each item's type key picks an
 * optional icon, and its value is shown with as many decimals as its scale asks for, next to its
 * unit and name. The parent adapter supplies the context, layout and diff callback, and it calls
 * onBindItem for each row.
 */
package com.briririo.smarthome.devicesetting.betteryreport.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.data.ReportDataCardModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.ItemBatteryReportDataCardBinding
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class ReportDataCardAdapter(context: Context, layoutRes: Int, diffUtil: DiffUtil.ItemCallback<ReportDataCardModel>) :
    SimpleDataBindingAdapter<ReportDataCardModel,ItemBatteryReportDataCardBinding>(context, layoutRes, diffUtil) {
    override fun onBindItem(binding: ItemBatteryReportDataCardBinding?, item: ReportDataCardModel?, holder: RecyclerView.ViewHolder?) {
        if (item != null) {
            // A missing or unknown type gives no icon, so the icon view is hidden instead of
            // keeping a recycled row's drawable.
            val cardIcon = getCardIcon(item!!.tp)
            if (cardIcon == null) {
                binding?.tvIcon?.visibility = View.GONE
            }else{
                binding?.tvIcon?.visibility = View.VISIBLE
                binding?.tvIcon?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        cardIcon,
                        null
                    )
                )
            }

            binding?.tvUnit?.text = item?.unit
            binding?.tvText?.text = item?.name
            // A null scale counts as 0. A scale of 2 builds the pattern %.2f, so 3.456 shows as
            // 3.46. A scale of 0 or less drops the fraction, so 3.9 shows as 3.
            if (item?.scale ?:0 > 0){
                binding?.tvValue?.text = String.format("%." + item?.scale + "f",item?.value)
            }else{
                binding?.tvValue?.text = item?.value?.toInt().toString()
            }
        }

    }

    /**
     * Maps the five known type keys to their mipmap icons; null, empty or any other key returns
     * null.
     */
    private fun getCardIcon(tp: String?): Int? {
        if (TextUtils.isEmpty(tp)) return null
        return when (tp) {
            "eventCount" -> {
                R.mipmap.ic_ev_setting_battery_event
            }
            "workMinutes" -> {
                R.mipmap.ic_ev_setting_battery_worktime
            }
            "recordMinutes" -> {
                R.mipmap.ic_ev_setting_battery_recording
            }
            "liveMinutes" -> {
                R.mipmap.ic_ev_setting_battery_preview
            }
            "useBattery" -> {
                R.mipmap.ic_ev_setting_battery_power
            }
            else -> {null}
        }
    }
}
