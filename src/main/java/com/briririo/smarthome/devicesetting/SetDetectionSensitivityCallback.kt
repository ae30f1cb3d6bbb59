/*
 * Reports whether a detection sensitivity change was applied, on setDetectSensitivityDataMD. It
 * holds the values that were sent. When refreshUI is true, it changes the bean already held in
 * queryDetectSensitivityDataMD so the UI matches the outcome. A success copies the sent values
 * into that bean. An unsuccessful reply flips the bean's enable flag away from what was sent.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.vlog.ViseLog

class SetDetectionSensitivityCallback(
    private val viewModel: DeviceSettingTUTKViewModel,
    private val refreshUI: Boolean,
    private val enableRange: Short,
    private val sensitivityRange: Short,
    private val sensitivity: Short
) : BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(it: FWCommonResponse?) {
        if (it != null && it.success()) {
            viewModel.setDetectSensitivityDataMD.postValue(true)
            if (refreshUI) {
                (viewModel.queryDetectSensitivityDataMD.value)?.apply {
                    // toByte keeps only the low 8 bits of each Short, so 300 would become 44.
                    enableRang = enableRange.toByte()
                    sensitivityRang = sensitivityRange.toByte()
                    // The qualifier is needed because inside apply the bare name sensitivity
                    // refers to the bean's own property.
                    this.sensitivity = this@SetDetectionSensitivityCallback.sensitivity.toByte()
                    viewModel.queryDetectSensitivityDataMD.postValue(this)
                }
            }
            ViseLog.i("Set Detection Sensitivity Auto Command Response Success")
        } else {
            viewModel.setDetectSensitivityDataMD.postValue(false)
            if (refreshUI) {
                (viewModel.queryDetectSensitivityDataMD.value)?.apply {
                    // This sets the flag opposite to what was sent. If enableRange was 1,
                    // enableRang becomes 0. If it was 0, or any other value, enableRang becomes 1.
                    enableRang = if (enableRange.toShort() == 1.toShort())
                        0.toByte() else 1.toByte()
                    viewModel.queryDetectSensitivityDataMD.postValue(this)
                }
            }
            // it may be null here, so the log then shows "null" for the result.
            ViseLog.i("Set Detection Sensitivity Auto Response fail:${it?.result}")
        }
    }

    /**
     * On failure the cached bean is not changed, whatever refreshUI is.
     */
    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress().postValue(false)
        viewModel.setDetectSensitivityDataMD.postValue(false)
        ViseLog.i("Set Detection Sensitivity Auto Response fail")
    }
}
