/*
 * Bridges live-view start events into DoorBellLiveViewViewModel and the caller's optional
 * callbacks. Frames go to receiveFrameData, and resolution changes go to
 * resolutionChangeController. The audio status is treated as the start signal for successBlock,
 * and errors reach failureBlock. Both the frame and failure paths cancel the view model's
 * load-video timer.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.bean.TimeZoneNotifyBean
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackStartListener
import com.briririo.logsystem.helper.LogLiveViewHelper

class StartLiveViewListener(
    private val statusBlock: (() -> Unit)?,
    private val viewModel: DoorBellLiveViewViewModel,
    private val successBlock: ((status: Byte?) -> Unit)?,
    private val failureBlock: ((result: Int) -> Unit)?
) : CommonLiveOrPlaybackStartListener {
    override fun onLoad() {
        statusBlock?.invoke()
    }


    override fun onFrameInfo(
        status: Int,
        videoBuffer: ByteArray,
        bufferSize: Int,
        frameType: Byte,
        resolution: Byte,
        frameTimestamp: Int,
        rawOffset: Int,
        liveFlag: Byte,
        codecId: Short
    ) {
        // Success is logged only while the timer is still set, and this check runs before the
        // cancel call below.
        if (viewModel.loadVideoDataRxTimer != null) {
            LogLiveViewHelper.getInstance()
                .subLiveViewLoadVideoSuccess(viewModel.mDeviceModel?.deviceId ?: "")
        }
        viewModel.cancelLoadVideoDataTimer()
        viewModel.receiveFrameData(
            status,
            videoBuffer,
            bufferSize,
            frameType,
            resolution,
            frameTimestamp,
            rawOffset,
            liveFlag,
            codecId
        )
    }

    /**
     * 视频分辨率改变
     */
    override fun videoResolutionChange(resolution: Byte, frameTimestamp: Int) {
        // Only the new resolution is forwarded. The frame timestamp is dropped.
        viewModel.resolutionChangeController(resolution)
    }

    override fun videoStatusChange(isLiveStream: Boolean, frameTimestamp: Int) {
    }


    override fun bitRateStatus(bitRate: Long?) {

    }

    override fun timeZoneChange(bean: TimeZoneNotifyBean?) {

    }

    override fun audioStatus(type: Short?) {
        if (viewModel.mDeviceModel.ownerTinyuid != null) {
            // When the device has an ownerTinyuid, currentResolution is reset to -1 before the
            // success callback runs.
            viewModel.currentResolution = -1
        }
        // The Short type is narrowed to Byte; a null type is passed on as null.
        successBlock?.invoke(type?.toByte())
    }

    override fun cameraLensStatus(status: Short?) {
    }

    override fun fail(errorCode: Int) {
        // A missing deviceId is logged as an empty string.
        LogLiveViewHelper.getInstance()
            .subLiveViewP2PFailed(viewModel.mDeviceModel.deviceId ?: "", errorCode.toString())
        viewModel.cancelLoadVideoDataTimer()
        failureBlock?.invoke(errorCode)
    }

    override fun onPlayBackStatus(status: Short?, result: Short?) {

    }
}
