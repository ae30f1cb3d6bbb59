/*
 * Turns a device health assessment response into a list of display entries and posts it to the
 * model's health LiveData. Each metric that passes its threshold becomes an entry tagged with a
 * fixed index: 0 signal, 1 power, 2 face recognition, 3 humanoid recognition, 4 auto tracking. The
 * list therefore always follows that index order. Failures are only logged.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.DeviceHealthAssessmentBean
import com.briririo.business.liveview.listener.GetDeviceHealthAssessmentListener
import com.vlog.ViseLog

class DeviceHealthAssessmentCallback(private val liveViewModel: BaseLiveViewViewP2PModel) :
    GetDeviceHealthAssessmentListener {
    /**
     * A null bean posts nothing, so observers keep the list they already had.
     */
    override fun success(bean: DeviceHealthAssessmentBean?) {
        ViseLog.i("get device health assessment success")
        // The whole list is filled inside apply and posted as a single value, so observers never
        // see a partly built list.
        bean?.let { deviceHealthAssessmentBean ->
            liveViewModel.deviceHealthAssessmentLiveData.postValue(mutableListOf<com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean>().apply {
                // Signal, power, face recognition and humanoid recognition are kept when greater
                // than -1, so a value of 0 is kept; for example, signal 0 and power -1 yield the
                // single entry (0, 0).
                if (deviceHealthAssessmentBean.signal > -1) {
                    add(
                        com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean(
                            0,
                            deviceHealthAssessmentBean.signal
                        )
                    )
                }
                if (deviceHealthAssessmentBean.power > -1) {
                    add(
                        com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean(
                            1,
                            deviceHealthAssessmentBean.power
                        )
                    )
                }
                if (deviceHealthAssessmentBean.faceRecognition > -1) {
                    add(
                        com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean(
                            2,
                            deviceHealthAssessmentBean.faceRecognition
                        )
                    )
                }
                if (deviceHealthAssessmentBean.humanoidRecognition > -1) {
                    add(
                        com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean(
                            3,
                            deviceHealthAssessmentBean.humanoidRecognition
                        )
                    )
                }
                // Auto tracking uses a stricter test, greater than 0, so an auto tracking value of
                // 0 is dropped even though 0 is kept for the other four metrics.
                if (deviceHealthAssessmentBean.autoTracking > 0) {
                    add(
                        com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean(
                            4,
                            deviceHealthAssessmentBean.autoTracking
                        )
                    )
                }
            })

            // 打印调试
            ViseLog.i(
                "get device health assessment params signal: ${deviceHealthAssessmentBean.signal}, " +
                        "power: ${deviceHealthAssessmentBean.power}, " +
                        "humanoidRecognition: ${deviceHealthAssessmentBean.humanoidRecognition}, " +
                        "faceRecognition: ${deviceHealthAssessmentBean.faceRecognition}, " +
                        "autoTracking: ${deviceHealthAssessmentBean.autoTracking}"
            )
        }
    }

    /**
     * Nothing is posted on failure, so the LiveData keeps its previous list.
     */
    override fun fail(errorCode: Int) {
        ViseLog.i("get device health assessment fail:$errorCode")
    }

}
