/*
 * Receives a SpotLightParamsBean on success, or an int error code on failure.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.SpotLightParamsBean;

public interface GetSpotLightParamsListener {
    void success(SpotLightParamsBean spotLightParamsBean);
    void fail(int err);
}
