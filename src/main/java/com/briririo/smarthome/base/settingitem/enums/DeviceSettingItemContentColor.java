/*
 * Setting-item content colors with int codes: DEFAULT 0, RED 1.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceSettingItemContentColor {
    DEFAULT(0), RED(1);

    public int value;

    private DeviceSettingItemContentColor(int value) {
        this.value = value;
    }
}
