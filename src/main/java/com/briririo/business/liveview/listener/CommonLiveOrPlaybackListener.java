/*
 * Callbacks for a stream session. Each frame arrives as a FrameInfo object, alongside events for
 * audio, loading, failure, time zone, video on/off, resolution, lens status, bit rate and playback
 * status. Failures carry int error codes.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.TimeZoneNotifyBean;
import com.briririo.p2p.bean.FrameInfo;

public interface CommonLiveOrPlaybackListener {

    void onFrameInfo(FrameInfo frameInfo);

    void audioStatus(Short duration);

    void onLoad();

    void fail(int err);

    void timeZoneChange(TimeZoneNotifyBean timeZoneNotifyBean);

    void videoStatusChange(boolean isOpen, int errorCode);

    void videoResolutionChange(byte resolution, int errorCode);

    void cameraLensStatus(Short status);

    void bitRateStatus(Long bitRate);

    void onPlayBackStatus(Short status,Short duration);

}
