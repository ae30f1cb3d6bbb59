/*
 * Keypad setting items, each constant paired with a camel-case string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureKeypad {
    HOME_KEY_CONFIG("homeKeyConfig"),
    KEY_PRESSING_SOUND("keyPressingSound");

    public String identifier;

    private DeviceFeatureKeypad(String identifier) {
        this.identifier = identifier;
    }
}
