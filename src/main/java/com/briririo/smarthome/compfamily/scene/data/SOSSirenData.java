/*
 * Serializable holder for the devicePid string, set and read through its accessors with no checks.
 */
package com.briririo.smarthome.compfamily.scene.data;

import java.io.Serializable;

public class SOSSirenData implements Serializable {
    private String devicePid;

    public String getDevicePid() {
        return devicePid;
    }

    public void setDevicePid(String devicePid) {
        this.devicePid = devicePid;
    }

}
