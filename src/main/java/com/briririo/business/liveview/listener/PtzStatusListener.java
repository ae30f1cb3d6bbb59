/*
 * Receives a PtzStatusBean on success, or an int error code on failure.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.PtzStatusBean;

public interface PtzStatusListener {
    void success(PtzStatusBean ptzStatusBean);
    void fail(int err);
}
