/*
 * Banner page holder that looks up seven child views of a device banner item by id when it is
 * constructed. Its bindData leaves those views unchanged, so nothing from the DeviceModel is drawn
 * here. HomeBannerAdapter binds the same ids through its own per-bind lookups instead.
 */
package com.briririo.smarthome.comphome.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.data.DeviceModel
import com.zhpan.bannerview.BaseViewHolder

class BannerViewHolder(private val context: Context, itemView: View) :
    BaseViewHolder<DeviceModel>(itemView) {

    private val bannerImage: ImageView = itemView.findViewById(R.id.bannerImage)
    private val playIcon: ImageView = itemView.findViewById(R.id.playIcon)
    private val offlineText: TextView = itemView.findViewById(R.id.tvFamilyName)
    private val deviceIcon: ImageView = itemView.findViewById(R.id.deviceIcon)
    private val batteryIcon: ImageView = itemView.findViewById(R.id.batteryIcon)
    private val settingIcon: ImageView = itemView.findViewById(R.id.ivSettingIcon)
    private val deviceListIcon: ImageView = itemView.findViewById(R.id.ivDeviceListIcon)

    override fun bindData(data: DeviceModel?, position: Int, pageSize: Int) {
    }
}
