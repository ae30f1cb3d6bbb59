/*
 * Binds each DeviceModel into a home-page banner page inflated from layout_home_banner. Each page
 * shows a device icon, its battery state and a snapshot image with rounded corners. Two tap
 * targets route by ARouter path, with the device's pid, to device settings or to an event center.
 * An offline label or a play icon is chosen by onlineFlag. Views are looked up from the holder on
 * every bind, and a null data item leaves the page untouched.
 */
package com.briririo.smarthome.comphome.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceDefaultBackgroundUtils
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.GlideUtil
import com.briririo.smarthome.utils.IconUtil
import com.briririo.utils.FileUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

class HomeBannerAdapter(var context: Context) :
    BaseBannerAdapter<DeviceModel>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_home_banner
    }

    override fun bindData(
        holder: BaseViewHolder<DeviceModel>?,
        data: DeviceModel?,
        position: Int,
        pageSize: Int
    ) {
        // When data is null the whole bind is skipped, so a recycled page keeps whatever it last
        // showed.
        data?.apply {

            val deviceIcon = holder?.findViewById<ImageView>(R.id.deviceIcon)
            val batteryIcon = holder?.findViewById<ImageView>(R.id.batteryIcon)
            val bannerImage = holder?.findViewById<ImageView>(R.id.bannerImage)
            val playIcon = holder?.findViewById<ImageView>(R.id.playIcon)
            val offlineText = holder?.findViewById<TextView>(R.id.tvFamilyName)
            val settingIcon = holder?.findViewById<ImageView>(R.id.ivSettingIcon)
            val deviceListIcon = holder?.findViewById<ImageView>(R.id.ivDeviceListIcon)

            // IconUtil.getDeviceIcon is called with true here, while the list adapter passes only
            // the model code.
            deviceIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    context, IconUtil.getDeviceIcon(modelCode, true)
                )
            )

            IconUtil.setBatteryIcon(batteryIcon, battery, chargeFlag)

            // The snapshot file is named after deviceId in the snapshot directory, so device "abc"
            // gives snapShootPath + "abc.jpg". If that file is missing, the model's default
            // resource is loaded instead.
            val path = GalleryStorageManager.snapShootPath + deviceId + ".jpg"
            val defaultResId = DeviceDefaultBackgroundUtils.defaultResource(modelCode)
            if (!FileUtil.isFileExist(context, path)) {
                GlideUtil.loadImageCircularResource(
                    context,
                    defaultResId,
                    bannerImage,
                    context.resources.getDimension(R.dimen.dp_10).toInt()
                )
            } else {
                GlideUtil.loadImageCircularFile(
                    context,
                    path,
                    bannerImage,
                    context.resources.getDimension(R.dimen.dp_10).toInt(),
                    defaultResId
                )
            }

            // Listeners are set again on every bind and replace the earlier ones, so each tap uses
            // the pid captured in this bind.
            settingIcon?.onClick {
                ARouter.getInstance()
                    .build("/device_setting/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
                    .navigation()
            }

            deviceListIcon?.onClick {
                ARouter.getInstance()
                    .build("/event_center/activity")
                    .withInt("com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG", 1)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
                    .navigation()
            }

            // Only onlineFlag 0 counts as offline here; any other value, including null, hides the
            // label and shows the play icon.
            if (onlineFlag == 0) {
                playIcon?.visibility = View.GONE
                offlineText?.visibility = View.VISIBLE
                offlineText?.text = context.getString(R.string.key_deviceList_offline)
            } else {
                offlineText?.visibility = View.GONE
                playIcon?.visibility = View.VISIBLE
            }

        }
    }

}
