/*
 * Data binding adapters that layouts invoke through the attribute names in each annotation. They
 * turn device and memory card values into an icon, online text and indicator, right-hand text, a
 * switch state and circular progress. @JvmStatic gives each adapter the static method that
 * generated binding code calls on the object.
 */
package com.briririo.smarthome.compaibox

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.base.wiget.CustomCircleProgressBar
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.compaibox.entity.MEMORY_CARD_INFO
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.IconUtil
import java.text.NumberFormat
import kotlin.jvm.JvmStatic

object DeviceUpdater {

    @BindingAdapter("setModelImg")
    @JvmStatic
    fun updateDeviceIcon(ivIcon: ImageView?, modelType: String?) {
        val resId = IconUtil.getDeviceIcon(modelType, false)
        ivIcon?.setImageResource(resId)
    }

    @BindingAdapter("updateOnLineStatus")
    @JvmStatic
    fun updateDeviceOnLineTips(tvIcon: TextView?, commonDeviceModel: DeviceModel) {
        // An onlineFlag of 1 or 2 counts as online; any other value is shown as offline.
        if (commonDeviceModel.onlineFlag == 2 || commonDeviceModel.onlineFlag == 1) {
            tvIcon?.setText(R.string.key_deviceList_online)
        } else {
            tvIcon?.setText(R.string.key_deviceList_offline)
        }
    }

    @BindingAdapter("updateOnLineUi")
    @JvmStatic
    fun updateDeviceOnLineUi(ivIcon: ImageView?, commonDeviceModel: DeviceModel) {
        if (commonDeviceModel.onlineFlag == 2 || commonDeviceModel.onlineFlag == 1) {
            ivIcon?.visibility = View.VISIBLE
            ivIcon?.setImageResource(R.mipmap.ic_devicelist_onine)
        } else {
            // The indicator is made visible in both states; only the image differs.
            ivIcon?.visibility = View.VISIBLE
            ivIcon?.setImageResource(R.mipmap.ic_devicelist_offline)
        }
    }

    @BindingAdapter("setRightText")
    @JvmStatic
    fun setRightText(textView: CustomSettingItem,text:String?){
        textView.setRightTextUpdateTips(text,null)
    }

    @BindingAdapter("setProgress")
    @JvmStatic
    fun setProgress(pb: CustomCircleProgressBar, memoryCardInfo: MEMORY_CARD_INFO){
        // Uses the default locale's number format, cut to at most two decimals.
        val format = NumberFormat.getInstance().apply {
            this.maximumFractionDigits = 2
        }
        // Used space is total minus free: total 64, free 16 gives used 48 and "75%"; total 3, free
        // 2 gives "33.33%". A total of zero yields a non-finite percentage.
        val used = memoryCardInfo.total.value.toFloat() - memoryCardInfo.free.value
        val percent = used / memoryCardInfo.total.value.toFloat() * 100
        pb.setProgressText("${format.format(percent)}%")
        // The maximum is set before the progress, and both use the same units as total.
        pb.setMaxProgress(memoryCardInfo.total.value.toFloat())
        pb.setProgress((memoryCardInfo.total.value - memoryCardInfo.free.value).toFloat())
    }

    @BindingAdapter("setCSIChecked")
    @JvmStatic
    fun setCSIChecked(customSettingItem: CustomSettingItem,checked:Boolean){
        // Does nothing when the item has no switch button.
        customSettingItem.mSwitchBtn?.setChecked(checked,false)
    }




}
