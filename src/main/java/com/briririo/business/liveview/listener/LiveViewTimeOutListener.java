package com.briririo.business.liveview.listener;

/**
 * Reports a timeout, with code identifying which kind occurred.
 */
public interface LiveViewTimeOutListener {
    /**
     * 超时回调
     *
     * @param code 超时类型
     */
    void timeout(int code);
}
