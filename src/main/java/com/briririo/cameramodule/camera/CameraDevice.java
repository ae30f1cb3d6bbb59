/*
 * A plain holder whose DeviceModel is fixed at construction; the IOTC session id and AV channel
 * start at -1 and are read through getters.
 */
package com.briririo.cameramodule.camera;

import com.briririo.cameramodule.model.DeviceModel;

/**
 * One camera of the older camera module: its model and the IOTC session and AV client channel
 * it is connected on.
 */
public class CameraDevice {

    private final DeviceModel deviceModel;
    private int sessionId = -1;
    private int avChannel = -1;

    public CameraDevice(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getAvChannel() {
        return avChannel;
    }
}
