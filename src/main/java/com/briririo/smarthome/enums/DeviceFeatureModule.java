/*
 * Lists device feature areas, each paired with a string key held in value.
 */
package com.briririo.smarthome.enums;

public enum DeviceFeatureModule {
    SETTING("setting"),
    LIVE("live"),
    AI_SERVICE("aiService"),
    ALL("all");

    public String value;

    DeviceFeatureModule(String value) {
        this.value = value;
    }
}
