/*
 * Playback version of the live callback, sending session events into the same model. Here the
 * load-video timer starts when the audio status arrives and is cancelled by the first non-null
 * frame. Only playback status 4 reaches playBackLiveData. Lens status is ignored, and failures are
 * only logged.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.TimeZoneNotifyBean
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackListener
import com.briririo.p2p.bean.FrameInfo
import com.vlog.ViseLog

class PlayBackCallback(
    private val statusBlock: (() -> Unit)?,
    private val model: BaseLiveViewViewP2PModel
) : CommonLiveOrPlaybackListener {
    override fun onLoad() {
        statusBlock?.invoke()
        // After the status lambda runs, -2 is posted to switchResolutionLiveData.
        model.switchResolutionLiveData.postValue(-2)
    }

    override fun audioStatus(audioStatus: Short?) {
        // The audio value is unused; its arrival only starts the load timer, which onFrameInfo
        // cancels.
        model.loadVideoDataTimer()
    }

    override fun onPlayBackStatus(playBackStatus: Short?, isSuccess: Short?) {
        // Only status 4 is posted, compared on its low 8 bits; a null status or any other value is
        // dropped.
        if (playBackStatus?.toByte() != null){
            if (playBackStatus.toByte() == 4.toByte()){
                model.playBackLiveData.postValue(playBackStatus!!.toByte())
                ViseLog.i("playback end")
            }
        }
    }

    override fun cameraLensStatus(cameraLensStatus: Short?) {

    }

    override fun bitRateStatus(bitRateLong: Long?) {
        model.bitRateLiveData.postValue(bitRateLong)
    }

    override fun onFrameInfo(frameInfo: FrameInfo?) {
        if (frameInfo == null) return
        model.cancelLoadVideoDataTimer()
        model.receiveFrameData(frameInfo)
    }

    override fun videoStatusChange(
        isLiveStream: Boolean,
        frameTimestamp: Int
    ) {
       model.videoStatusChangeController(isLiveStream,frameTimestamp)
    }

    override fun videoResolutionChange(
        resolution: Byte,
        frameTimestamp: Int
    ) {
       model.resolutionChangeController(resolution,frameTimestamp)
    }

    override fun timeZoneChange(timeZoneNotifyBean: TimeZoneNotifyBean?) {
        model.timeZoneLiveData.postValue(timeZoneNotifyBean)
    }

    override fun fail(errorCode: Int) {
        // Unlike the live callback, a failure here neither cancels the load timer nor reaches any
        // caller lambda.
        ViseLog.i("start playback fail:${errorCode}")
    }

}
