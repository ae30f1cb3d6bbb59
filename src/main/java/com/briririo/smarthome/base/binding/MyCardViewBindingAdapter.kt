/*
 * Data binding adapters for device cards: one switches a CardView between its selected and normal
 * background colours, the other shows a battery icon only for the model code checked below.
 */
package com.briririo.smarthome.base.binding

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.IconUtil
import com.vlog.ViseLog

@BindingAdapter("cardBackgroundColor")
fun CardView.cardBackgroundColor(isSelect: Boolean) {
    if (isSelect) {
        this.setCardBackgroundColor(this.resources.getColor(R.color.viewCard_background_color_selected))
    } else {
        this.setCardBackgroundColor(this.resources.getColor(R.color.viewCard_background_color))
    }
}


@BindingAdapter("cardChargeFrag")
fun cardChargeFrag(chargeImageView: ImageView, deviceModel: DeviceModel){
    ViseLog.i("cardChargeFrag")
    // Both conditions must hold, so any other model code or a null battery hides the icon instead.
    if(deviceModel.modelCode=="011101" && deviceModel.battery!=null){
        IconUtil.setBatteryIcon(chargeImageView,deviceModel.battery,deviceModel.chargeFlag)
    }else{
        chargeImageView.visibility= View.GONE
    }

}
