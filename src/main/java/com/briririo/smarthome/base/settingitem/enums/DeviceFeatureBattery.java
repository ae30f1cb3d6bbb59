/*
 * Battery setting items, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureBattery {
    /**
     * The key's word order is reversed from the name: BATTERY_REMAIN holds "remainingBattery".
     */
    BATTERY_REMAIN("remainingBattery"),
    BATTERY_REPORT("reportBattery"),
    BATTERY_INSTALL_GUIDE("guideInstallBattery");

    public String identifier;

    private DeviceFeatureBattery(String identifier) {
        this.identifier = identifier;
    }
}
