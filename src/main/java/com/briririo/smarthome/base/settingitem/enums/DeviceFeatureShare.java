/*
 * A single family-authorization item, keyed "deviceFamilyAuth".
 */
package com.briririo.smarthome.base.settingitem.enums;

/**
 * 设备分享
 */
public enum DeviceFeatureShare {
    FAMILI_AUTH("deviceFamilyAuth");

    public String identifier;

    private DeviceFeatureShare(String identifier) {
        this.identifier = identifier;
    }
}
