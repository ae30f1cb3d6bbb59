/*
 * Receives a PlayBackRespBean on success, or an int error code on failure.
 */
package com.briririo.business.liveview.listener;

import com.briririo.p2p.liveview.bean.PlayBackRespBean;

public interface PlayBackControllListener {
    void success(PlayBackRespBean playBackRespBean);
    void fail(int err);

}
