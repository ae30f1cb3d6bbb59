/*
 * Receives a filled FloodLightParamsBean on success, or an int error code through fail.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.FloodLightParamsBean;

public interface FloodLightParamsListener {

    void success(FloodLightParamsBean floodLightParamsBean);

    void fail(int err);
}
