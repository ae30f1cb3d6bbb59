/*
 * Light items for floodlight, doorbell light and indicator light, each mapped to a string
 * identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureLight {
    FLOODLIGHT("floodlight"), DOORBELL_LIGHT("doorbellLight"), INDICATOR_LIGHT(
            "indicatorLight");

    public String identifier;

    private DeviceFeatureLight(String identifier) {
        this.identifier = identifier;
    }
}
