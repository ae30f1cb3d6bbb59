package com.briririo.business.liveview.bean;

public class BitRateBean {
    /**
     * 接收视频帧数据总大小
     */
    private long currentReceiveTotalVideoFrameSize;

    /**
     * 上一秒接收视频帧数据总大小
     */
    private long lastSecondReceiveTotalVideoFrameSize;

    /**
     * Holds two long totals of received video frame data: the current total and the total one
     * second earlier.
     */
    public long getCurrentReceiveTotalVideoFrameSize() {
        return currentReceiveTotalVideoFrameSize;
    }

    public void setCurrentReceiveTotalVideoFrameSize(long currentReceiveTotalVideoFrameSize) {
        this.currentReceiveTotalVideoFrameSize = currentReceiveTotalVideoFrameSize;
    }

    public long getLastSecondReceiveTotalVideoFrameSize() {
        return lastSecondReceiveTotalVideoFrameSize;
    }

    /**
     * The boxed Long is unboxed into a primitive field, so the argument must not be null.
     */
    public void setLastSecondReceiveTotalVideoFrameSize(Long lastSecondReceiveTotalVideoFrameSize) {
        this.lastSecondReceiveTotalVideoFrameSize = lastSecondReceiveTotalVideoFrameSize;
    }
}
