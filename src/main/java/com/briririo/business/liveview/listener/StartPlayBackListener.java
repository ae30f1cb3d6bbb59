/*
 * Playback callbacks that take raw frame values like CommonLiveOrPlaybackStartListener, without
 * reserved, plus status, load and failure events.
 */
package com.briririo.business.liveview.listener;

public interface StartPlayBackListener {

    void onFrameInfo(int frameType, byte[] frameData, int length, byte frameRate,
                     byte direction, int frameIndex, int gopIndex, byte bis);

    void onStatus(Short duration);

    void onLoad();

    void fail(int err);
}
