/*
 * Same events as CommonLiveOrPlaybackListener, except that each frame arrives as separate raw
 * values rather than a FrameInfo object.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.TimeZoneNotifyBean;

public interface CommonLiveOrPlaybackStartListener {


    /**
     * The raw values are frame type, data buffer, length, frame rate, direction, frame and GOP
     * indexes, plus bis and reserved.
     */
    void onFrameInfo(int frameType, byte[] frameData, int length, byte frameRate,
                     byte direction, int frameIndex, int gopIndex, byte bis, short reserved);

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
