/*
 * Converts the detection sensitivity reply into a SensitivityBean, posts it to
 * queryDetectSensitivityDataMD and logs the result. A null reply or a failure posts null instead.
 * Only the failure path also clears the loading indicator.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_RESP
import com.briririo.smarthome.devicesetting.bean.SensitivityBean
import com.vlog.ViseLog

class QryDetectionSensitivityCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_EVENT_DETECTION_RESP> {

    override fun onResponse(bean: APP_EVENT_DETECTION_RESP?) {
        bean?.let {
            SensitivityBean().apply {
                // Each field is narrowed with toByte(). For an integer value this keeps only the
                // low eight bits, so a device value of 300 would arrive as 44.
                type = it.type.value.toByte()
                sensitivity = it.sensitivity.value.toByte()
                enableRang = it.enableRang.value.toByte()
                sensitivityRang = it.rangeValue.value.toByte()
                valueMin = it.valueMin.value.toByte()
                valueMax = it.valueMax.value.toByte()
            }.also { sensitivityBean ->
                viewModel.queryDetectSensitivityDataMD.postValue(sensitivityBean)
                ViseLog.i("Query Detection Sensitivity Command Response Success $sensitivityBean")
            }
        } ?: let {
            viewModel.queryDetectSensitivityDataMD.postValue(null)
        }
    }

    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress().postValue(false)
        viewModel.queryDetectSensitivityDataMD.postValue(null)
    }
}
