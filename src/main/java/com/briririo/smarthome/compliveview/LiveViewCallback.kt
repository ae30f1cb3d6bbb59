/*
 * Relays live-stream session events to a shared BaseLiveViewViewP2PModel. Each listener call
 * becomes a LiveData post, a model method call, or a call to one of three optional lambdas
 * supplied by the caller. The first frame and a failure both cancel the model's load-video timer,
 * so either one ends the wait. When the model is debuggable, bit-rate updates also act as a clock
 * for a repeated device health request. Playback status is ignored here.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.TimeZoneNotifyBean
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackListener
import com.briririo.logsystem.helper.LogLiveViewHelper
import com.briririo.p2p.bean.FrameInfo
import com.vlog.ViseLog

class LiveViewCallback(
    val statusBlock: (() -> Unit)?,
    private val model: BaseLiveViewViewP2PModel,
    val successBlock: ((audioStatus: Byte?) -> Unit)?,
    val failureBlock: ((errorCode: Int) -> Unit)?
) : CommonLiveOrPlaybackListener {

    override fun onLoad() {

        statusBlock?.invoke()
    }

    /**
     * When the device has an ownerTinyuid, the resolution marker is reset to -1 before
     * successBlock receives the audio status narrowed to a Byte; a null status is passed on as
     * null.
     */
    override fun audioStatus(audioStatus: Short?) {
        if (model.mDeviceModel.ownerTinyuid != null) {
            model.currentResolution = -1//标记默认情况下没有进行切换设置
        }

        successBlock?.invoke(audioStatus?.toByte())
    }

    override fun cameraLensStatus(cameraLensStatus: Short?) {
        // The status is posted only when its narrowed value differs from the current privacy
        // value, so repeated identical reports do not notify observers again; toByte keeps the low
        // 8 bits, so 257 compares as 1.
        val value = model.privacyStatusLiveData.value
        if (value != cameraLensStatus?.toByte()) {
            model.privacyStatusLiveData.postValue(cameraLensStatus?.toByte())
        }
        // Lens status 1 is also logged as a P2P failure with a fixed code, using an empty device
        // id when none is known.
        if (cameraLensStatus != null && cameraLensStatus == 1.toShort()) {
            LogLiveViewHelper.getInstance()
                .subLiveViewP2PFailed(
                    model.mDeviceModel?.deviceId ?: "",
                    "-860501"
                );
        }
    }

    override fun bitRateStatus(bitRateLong: Long?) {
        model.bitRateLiveData.postValue(bitRateLong)
        // mDbCounter counts bit-rate reports, and every third one resets it to 0 and requests a
        // health assessment; if reports arrive once a second, a request goes out about every 3
        // seconds.
        if (model.isDebugable) {
            model.mDbCounter++
            if (model.mDbCounter >= 3) {
                model.mDbCounter = 0
                ViseLog.i("请求健康评定状态")
                model.getDeviceHealthAssessment()
            }
        }
    }

    override fun onPlayBackStatus(playBackStatus: Short?, isSuccess: Short?) {

    }

    override fun onFrameInfo(frameInfo: FrameInfo?) {
        if (frameInfo == null) return

        // This check runs before cancelLoadVideoDataTimer below, so the success log depends on the
        // timer state from before this frame.
        if (model.loadVideoDataRxTimer != null) {
            ViseLog.i("视频流加载成功")
            LogLiveViewHelper.getInstance()
                .subLiveViewLoadVideoSuccess(model.mDeviceModel?.deviceId ?: "");
        }
        model.cancelLoadVideoDataTimer()
        model.receiveFrameData(frameInfo)
    }

    override fun videoStatusChange(
        isLiveStream: Boolean,
        frameTimestamp: Int
    ) {
        model.videoStatusChangeController(isLiveStream, frameTimestamp)
    }

    override fun videoResolutionChange(
        resolution: Byte,
        frameTimestamp: Int
    ) {
        model.resolutionChangeController(resolution, frameTimestamp)
    }

    override fun timeZoneChange(timeZoneNotifyBean: TimeZoneNotifyBean?) {
        model.timeZoneLiveData.postValue(timeZoneNotifyBean)
    }

    /**
     * The error is logged and the load timer is stopped before failureBlock gets the code, so the
     * timer cannot act after a failure.
     */
    override fun fail(errorCode: Int) {
        LogLiveViewHelper.getInstance()
            .subLiveViewP2PFailed(model.mDeviceModel?.deviceId ?: "", errorCode.toString())
        model.cancelLoadVideoDataTimer()
        failureBlock?.invoke(errorCode)
    }
}
