/*
 * Converts the device's automatic detection sensitivity reply into a SensitivityBean and posts it
 * to queryDetectSensitivityDataMD. SetDetectionSensitivityCallback later reads and changes the
 * bean on that LiveData. A null reply or a failure posts null, so observers see the bean cleared.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_PARAMETER_AUTO_RESP
import com.briririo.smarthome.devicesetting.bean.SensitivityBean
import com.vlog.ViseLog

class SetDetectionSensitivityAutoCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<APP_EVENT_DETECTION_PARAMETER_AUTO_RESP> {
    override fun onResponse(it: APP_EVENT_DETECTION_PARAMETER_AUTO_RESP?) {
        if (it != null) {
            val bean = SensitivityBean()
            // Each field is narrowed with toByte. If the source value is wider than Byte, only its
            // low 8 bits are kept, so 300 becomes 44.
            bean.type = it.type.value.toByte()
            bean.sensitivity = it.sensitivity.value.toByte()
            bean.enableRang = it.enableRang.value.toByte()
            bean.sensitivityRang = it.sensitivityRang.value.toByte()
            bean.status = it.status.value.toByte()
            viewModel.queryDetectSensitivityDataMD.postValue(bean)
            ViseLog.i("Set Detection Sensitivity  auto Command Response Success $bean")
        } else {
            viewModel.queryDetectSensitivityDataMD.postValue(null)
            ViseLog.i("Set Detection Sensitivity  auto Command Response failed")
        }
    }

    override fun onFailure(code: Int) {
        viewModel.queryDetectSensitivityDataMD.postValue(null)
        ViseLog.i("Set Detection Sensitivity  auto Command Response failed")
    }
}
