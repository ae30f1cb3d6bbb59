/*
 * Pairs one gateway DeviceModel with the list of accessory DeviceModels under it, plus a check
 * flag, in a Serializable holder whose fields are read and replaced only through plain getters and
 * setters.
 */
package com.briririo.smarthome.business.family.bean;

import com.briririo.cameramodule.model.DeviceModel;

import java.io.Serializable;
import java.util.List;

/**
 * 把网关与其下设备绑定为一个AddDeviceBean
 */

public class AddDeviceBean implements Serializable {
    private DeviceModel mGateWayDevice;//网关设备
    private List<DeviceModel> mACCESSORYDevices;//设备配件列表
    /**
     * Boolean flag carried with the pair; it stays false until setCheck is called.
     */
    private boolean check;

    public DeviceModel getmGateWayDevice() {
        return mGateWayDevice;
    }

    public void setmGateWayDevice(DeviceModel mGateWayDevice) {
        this.mGateWayDevice = mGateWayDevice;
    }

    public List<DeviceModel> getmACCESSORYDevices() {
        return mACCESSORYDevices;
    }

    public void setmACCESSORYDevices(List<DeviceModel> mACCESSORYDevices) {
        this.mACCESSORYDevices = mACCESSORYDevices;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
