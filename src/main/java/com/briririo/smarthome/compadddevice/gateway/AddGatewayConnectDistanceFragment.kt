/*
 * Shows a distance hint screen whose Next button moves to the third gateway step, and picks the
 * hint image by the app language.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compadddevice.R
import com.vlog.ViseLog

class AddGatewayConnectDistanceFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_connect_distance
    }

    override fun initData() {
        // Logs the same language code that is used below to choose the image.
        ViseLog.i("lan = ${AppUtil.getLang(BaseApplication.mAppContext)}")
        val btnNext = requireView().findViewById<android.view.View>(R.id.btnAddGatewayConnectDistance)
        setSafeOnClickListener(btnNext) {
            //跳转到设备绑定提示
            findNavController()
                    .navigate(R.id.action_addGatewayConnectDistanceFragment_to_addGatewayStep3Fragment)
        }

        val treatBean =
                requireView().findViewById<ImageView>(R.id.ivDistanceTips)
        // Only the exact codes zh_CN and zh_TW get the _c image. Any other value, including other
        // Chinese variants, falls back to the _a image. The language is looked up again for each
        // comparison.
        if (AppUtil.getLang(BaseApplication.mAppContext) == "zh_CN" || AppUtil.getLang(BaseApplication.mAppContext) == "zh_TW") {
            treatBean.setImageResource(R.mipmap.img_add_devices_reset_aegis_distance_c)
        } else {
            treatBean.setImageResource(R.mipmap.img_add_devices_reset_aegis_distance_a)
        }
    }
}
