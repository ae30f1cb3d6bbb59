/*
 * Miscellaneous configuration items, from Wi-Fi testing to storage, notification and siren
 * switches, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureOtherConfig {
    /**
     * The key is "wifiSignalTest", not the constant name in camel case.
     */
    WIFI_TEST("wifiSignalTest"),
    POWER_MODE("powerMode"),
    INSTALL_GUIDE("installGuide"),
    ADD_LINKAGE_DEVICE("addLinkageDevice"),
    EXTERNAL_DOORBELL("externalDoorbell"), SD_CARD_MANAGE("sdCardManage"),
    STORAGE_MANAGE("storageManage"),
    NOTIFICATION_SWITCH("notificationSwitch"),
    EVENT_DETECTION_SWITCH("eventDetectionSwitch"),
    SIREN_SWITCH("sirenSwitch"),
    PRESET_POSITION_CONFIG("presetPositionConfig"),

    WIFI_MANAGE("wifiManage"),
    /**
     * The trailing comma before the semicolon is legal Java, so constants can be appended here.
     */
    ;

    public String identifier;

    private DeviceFeatureOtherConfig(String identifier) {
        this.identifier = identifier;
    }
}
