/*
 * Reports recording events: preparing, the result of muxer parameter setup, recording time, a stop
 * with its status, and quit.
 */
package com.briririo.business.liveview.listener;

public interface RecordStatusListener {
    void onRecord(int time);

    void onStop(boolean isSuccess, long recordStatus);

    void onQuit();

    void onPreparing();

    void initMuxParamSuccess();

    void initMuxParamFail();
}
