/*
 * Receives a SpotLightSwitchStatusBean on success, or an int error code on failure.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.SpotLightSwitchStatusBean;

public interface SpotLightSwitchStatusListener {

    void success(SpotLightSwitchStatusBean spotLightSwitchStatusBean);
    void fail(int err);

}
