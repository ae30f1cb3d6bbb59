/*
 * Receives a DeviceHealthAssessmentBean on success, or an int error code through fail.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.bean.DeviceHealthAssessmentBean;

public interface GetDeviceHealthAssessmentListener {

    void success(DeviceHealthAssessmentBean deviceHealthAssessmentBean);

    void fail(int err);
}
