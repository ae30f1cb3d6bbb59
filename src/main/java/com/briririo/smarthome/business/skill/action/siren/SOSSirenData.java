/*
 * Serializable holder for the siren device pid that ChooseDevicesActivity stores as JSON in an
 * action's skill field.
 */
package com.briririo.smarthome.business.skill.action.siren;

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
