/*
 * Routes a received push notification to the live view or the playback screen of the device it
 * concerns. pushNotificationController picks a repository lookup by category, and that lookup runs
 * inside launchNet2. The event data it returns goes to pushNotificationClickController, which
 * resolves the device through Session and fills a PlayBackParamBean. Whenever a piece is missing
 * along the way, the code falls back to opening playback with an empty parameter bean. Each route
 * to live view or playback also posts to updateFinishActivityMD, so an observer can close the
 * dispatching screen.
 */
package com.briririo.smarthome.notificationpush

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.ActivityStackManager
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.EventInfoBean
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.data.PushParameterBean
import com.briririo.smarthome.notificationpush.repository.PushDispenseRepository
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import java.io.Serializable

/**
 * 收到推送分发处理器 view model
 */
class PushDispenseViewModel(private val context: Context, private val repository: PushDispenseRepository) :
    BaseViewModel() {

    /**
     * Carries whether the host screen should finish after navigating. postValue is used
     * throughout, so the value can be set from code that is not on the main thread.
     */
    var updateFinishActivityMD = MutableLiveData<Boolean>()

    /**
     * A null bean, or a category other than the two handled below, returns without navigating and
     * without posting updateFinishActivityMD.
     */
    fun pushNotificationController(receivePushContent: PushParameterBean?) {
        if (receivePushContent == null) {
            return
        }

        when (receivePushContent.category) {
            "DeviceAlert" -> {
                // 推送消息设备报警
                if (receivePushContent.pid.isNullOrEmpty()) {
                    // Without a pid no event can be queried, so playback opens with no device pid
                    // and a default bean.
                    navigationPlayBack(null, PlayBackParamBean())
                    ViseLog.i("Push Message pid is null or empty: ${receivePushContent.pid}")
                } else {
                    queryEventDuration(receivePushContent.pid!!)
                }
            }
            "AiAnalysisResult" -> {
                // AI分析报警推送消息
                if (receivePushContent.endpointPid.isNullOrEmpty() || receivePushContent.occurTime.isNullOrEmpty()) {
                    navigationPlayBack(null, PlayBackParamBean())
                    ViseLog.i("Push Message endpointPid, occurTime is null or empty endpointPid: ${receivePushContent.endpointPid}, occurTime: ${receivePushContent.occurTime}")
                } else {
                    // AI results are looked up by endpoint pid plus occurrence time rather than by
                    // an event pid.
                    queryAiEventDuration(receivePushContent.endpointPid!!, receivePushContent.occurTime!!)
                }
            }
            else -> {
                // 其他分类的推送消息暂时不处理
            }
        }
    }

    private fun pushNotificationClickController(eventInfo: EventInfoBean?, isFinished: Boolean? = true) {
        if (eventInfo == null) {
            navigationPlayBack(null, PlayBackParamBean())
            ViseLog.i("Push Message event info is null")
            return
        }
        // Without an endpoint pid the device can't be resolved, so it takes the same
        // empty-playback fallback.
        if (eventInfo.endpointPid.isNullOrEmpty()) {
            navigationPlayBack(null, PlayBackParamBean())
            ViseLog.i("Push Message endpointPid is null or empty")
            return
        }

        // 获取设备信息
        var deviceModel = Session.getDeviceModelByPID(eventInfo.endpointPid!!)
        // Falls back to the gateway's model when the endpoint is unknown or is an accessory. An
        // accessory camera behind a gateway then takes its pid and capability checks from the
        // gateway.
        if (!eventInfo.gatewayPid.isNullOrEmpty() &&
            (deviceModel == null || ModelCodeUtil.Camera.isAccessoryDevice(deviceModel.modelCode))
        ) {
            // 存在网关设备并且未获取到设备信息或者是配件时，将设备切换为网关设备
            deviceModel = Session.getDeviceModelByPID(eventInfo.gatewayPid!!)
        }
        // The gateway lookup can also return null, so this check covers both lookups.
        if (deviceModel == null) {
            navigationPlayBack(null, PlayBackParamBean())
            ViseLog.i("Push Message deviceModel is null")
            return
        }

        // 推送消息 设备报警
        // 有的设备没时长字段是没有回放节点的，没回放节点只需要跳转到实况即可
        if (0 == eventInfo.durtTime || null == eventInfo.durtTime) {
            if (!ModelCodeUtil.Function.isPlayBackQueryTimeLineList(
                    deviceModel.modelCode,
                    deviceModel.deviceVersion
                )
            ) {
                // Tags take precedence over the alarm type code. With no tags and alarmTypeCode
                // "60", the doorbell view opens. With tags [tagType 3] and alarmTypeCode "60", the
                // plain live view opens, because no tag has type 60.
                val isDoorbellRing = if (eventInfo.tags.isNullOrEmpty()) {
                    eventInfo.alarmTypeCode == "60"
                } else {
                    eventInfo.tags?.any { it.tagType == 60 } == true
                }
                if (isDoorbellRing) {
                    // 门铃报警直接进入实况
                    ARouter.getInstance().build("/doorbell_liveView/activity")
                        .withBoolean("com.briririo.smarthome.common.EXTRA_RING_PUSH_MESSAGE", true)
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", deviceModel.pid)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/liveview/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", deviceModel.pid)
                        .navigation()
                }
                // The live-view branch returns before navigationPlayBack, so it posts the finish
                // signal itself.
                updateFinishActivityMD.postValue(isFinished)
                ViseLog.i("Push Message event duration is null or 0")
                return
            }
        }

        val supportCheckStreaming = ModelCodeUtil.Function.isSupportCheckStreaming(deviceModel.modelCode, deviceModel.deviceVersion)
        val param = PlayBackParamBean()
        param.isSupportCheckStreaming = supportCheckStreaming
        // A null deviceId is stored as an empty string rather than null.
        param.deviceUUid = deviceModel.deviceId ?: ""
        param.ownerTinyUid = deviceModel.ownerTinyuid
        param.eventPid = eventInfo.pid
        // A non-numeric occurTime makes toLong throw, and a non-numeric originalType likewise
        // makes toInt throw.
        param.playbackStartTime = eventInfo.occurTime?.toLong()
        param.expectTime = eventInfo.expectTime
        // toByte keeps only the low 8 bits, so an originalType of 300 becomes 44.
        param.alarmType = eventInfo.originalType?.toInt()?.toByte()
        param.duration = eventInfo.durtTime
        param.postTime = 0
        param.offsetTime = eventInfo.offset
        param.cloudDays = eventInfo.cloudDays
        param.cloudHours = eventInfo.cloudHours
        param.streamUriFlag = eventInfo.streamUriFlag
        param.streamName = deviceModel.streamName
        param.streamRegion = deviceModel.streamRegion
        param.snapshotUrl = eventInfo.eventSnapUrl
        param.tags = eventInfo.tags
        param.fullStreamName = eventInfo.fullStreamName
        param.playWay = eventInfo.playWay
        param.playLocalStatus = eventInfo.playLocalStatus
        param.playCloudStatus = eventInfo.playCloudStatus
        param.streamHours = deviceModel.streamHours

        navigationPlayBack(deviceModel.pid, param)
    }

    /**
     * 查询事件详情获取时长，如时长为空按照没有回放节点处理
     */
    private fun queryEventDuration(pushMessagePid: String) {
        // result.data may be null, which pushNotificationClickController turns into the
        // empty-playback fallback.
        launchNet2 {
            val result = repository.queryEventDuration(pushMessagePid)
            pushNotificationClickController(result.data)
        }
    }

    /**
     * 查询AI事件详情获取时长，如时长为空按照没有回放节点处理
     */
    private fun queryAiEventDuration(endpointPid: String, occurTime: String) {
        // Same flow as queryEventDuration, with a different repository query.
        launchNet2 {
            val result = repository.queryAIEventDuration(endpointPid, occurTime)
            pushNotificationClickController(result.data)
        }
    }

    /**
     * 跳转到回放界面
     */
    private fun navigationPlayBack(pid: String?, bean: PlayBackParamBean, isFinished: Boolean? = true) {
        // pid may be null here, and the target screen receives it as the device pid extra
        // unchanged.
        ARouter.getInstance().build("/playback/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
            .withSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM", bean as Serializable)
            .navigation()
        updateFinishActivityMD.postValue(isFinished)
    }

    /**
     * 前往开通云存储服务
     */
    private fun gotoAssist(modeCode: String?, cloudStatus: Int?, cloudStoreFlag: Int?): Boolean {
        // The dialog is shown only when cloudStatus is -1 and cloudStoreFlag is 0. A return of
        // true tells the caller the dialog has taken over.
        if (cloudStatus != -1 || cloudStoreFlag != 0) {
            return false
        }

        val okTips = context.getString(R.string.key_event_playback_play_fail_open_cloud_service_tips)
        val cancel = context.getString(R.string.key_common_cancel)
        val ok = context.getString(R.string.key_common_ok)
        DialogUtils.showOkCancelDialog(context, okTips, cancel, ok, object : OnDialogOkCancelListener {
            override fun leftButton() {
                // Finishes the top activity only when it is a PushDispenseActivity; otherwise
                // nothing is closed.
                val stackTopActivity = ActivityStackManager.stackTopActivity
                (stackTopActivity as? PushDispenseActivity)?.finish()
            }

            override fun rightButton() {
                val stackTopActivity = ActivityStackManager.stackTopActivity
                (stackTopActivity as? PushDispenseActivity)?.finish()
                // Opens the cloud service screen after the finish call, so the finish applies only
                // to the activity that was on top before this navigation.
                ARouter.getInstance().build("/cloud_service/activity").navigation()
            }
        })
        return true
    }
}
