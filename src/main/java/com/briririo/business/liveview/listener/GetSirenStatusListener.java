/*
 * Receives a SirenInfoBean on success, or an int error code on failure.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.SirenInfoBean;

public interface GetSirenStatusListener {
    void success(SirenInfoBean sirenInfoBean);
    void fail(int err);
}
