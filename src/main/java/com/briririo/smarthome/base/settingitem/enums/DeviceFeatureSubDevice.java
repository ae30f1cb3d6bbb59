/*
 * Declares no constants, so values() returns an empty array.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureSubDevice {
    ;

    public String identifier;

    private DeviceFeatureSubDevice(String identifier) {
        this.identifier = identifier;
    }
}
