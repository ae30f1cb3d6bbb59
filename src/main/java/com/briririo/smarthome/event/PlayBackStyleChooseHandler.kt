/*
 * Opens a playback screen for an event after a playback style is chosen. It resolves the device
 * model from the endpoint PID and can fall back to the gateway PID. It then picks the cloud player
 * for type "4" or the common playback activity for type "3", checking storage support first. The
 * request parameters go in as extras, and the screen is started for result from the parent
 * fragment if there is one, else from the activity.
 */
package com.briririo.smarthome.event

import android.content.Intent

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.data.EventModel
import com.briririo.smarthome.event.playback.CommonPlayBackActivity
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.GSYVideoPlayerActivity

import java.io.Serializable

internal class PlayBackStyleChooseHandler(
    private val event: EventModel,
    private val efn: EventFragmentNew
) :
    (String) -> Unit {
    override fun invoke(type: String) {
        val endPid = event.endpointPid
        // Nothing happens when the event has no endpoint PID.
        endPid?.let {
            var deviceId = Session.getDeviceModelByPID(it)
            //指定设备不存在 || 该设备为外围设备 则用网关id查询
            if ((!event.gatewayPid.isNullOrEmpty() && (deviceId == null || ModelCodeUtil.Camera.isAccessoryDevice(
                    deviceId.modelCode
                )))
            ) {
                // If the gateway model is also unknown, deviceId becomes null and nothing is
                // opened.
                event.gatewayPid?.let { gatewayPid ->
                    deviceId = Session.getDeviceModelByPID(gatewayPid)
                }
            }
            deviceId?.let { model ->
                var targetActivity: Intent? = null
                // Type "4" is refused with a top toast for local-only models. Type "3" is refused
                // the same way for cloud-only models.
                if ("4" == type) {
                    if (ModelCodeUtil.Function.onlySupportLocalStorage(model.modelCode)) {
                        val tips =
                            efn.getString(R.string.key_event_list_playback_store_not_support_tips)
                        efn.showTopToast(tips)
                        return
                    }
                    // Returns early when the parent's gotoAssist reports true, judged from the
                    // event's cloud status and the model's cloud store flag.
                    if (efn.parent?.gotoAssist(
                            event.cloudStatus,
                            model.cloudStoreFlag, true
                        ) == true
                    ) {
                        return
                    }
                    targetActivity =
                        Intent(efn.requireContext(), GSYVideoPlayerActivity::class.java)
                } else if ("3" == type) {
                    if (ModelCodeUtil.Function.onlySupportCloudStorage(model.modelCode)) {
                        val tips =
                            efn.getString(R.string.key_event_list_playback_store_not_support_tips)
                        efn.showTopToast(tips)
                        return
                    }
                    targetActivity =
                        Intent(efn.requireContext(), CommonPlayBackActivity::class.java)
                }
                // Parsed for every type; a null result opens nothing.
                val playBackRequestParams = efn.parsePlayBackRequestParams("2", event)
                playBackRequestParams?.let { requestParams ->
                    targetActivity?.putExtra(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                        requestParams.pid
                    )
                    // Sends the whole params object as a Serializable extra, alongside its pid.
                    targetActivity?.putExtra(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM",
                        requestParams as Serializable
                    )
                    // Starting from the parent fragment sends the result, with request code 6, to
                    // that fragment's onActivityResult instead of the activity's.
                    if (efn.parentFragment != null) {
                        efn.parentFragment?.startActivityForResult(targetActivity, 6)
                    } else {
                        efn.activity?.startActivityForResult(targetActivity, 6)
                    }
                }
            }
        }
    }
}
