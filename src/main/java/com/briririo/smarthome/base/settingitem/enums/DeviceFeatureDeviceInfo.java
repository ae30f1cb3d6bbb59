/*
 * Device information items, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureDeviceInfo {
    DEVICE_REBOOT("restartDeviceItem"),
    /**
     * "deviceInfo" is also DeviceFeature.DEVICE_INFO's identifier, so a bare string does not
     * reveal its enum.
     */
    DEVICE_INFO("deviceInfo"),
    DEVICE_NAME("deviceName"),
    DEVICE_VERSION("deviceVersion"),
    AI_VERSION("aiVersion"),
    DEVICE_TYPE("deviceType"),
    MAC_ADDRESS("macAddress"),
    FIXWARE_UPGRADE("firmwareUpgrade"),
    /**
     * Deprecated, so any use draws a compiler warning; DeviceFeature.BATTER_USE also holds
     * "battery".
     */
    @Deprecated BATTERY("battery"),
    GATEWAY_DEVICE("gatewayDevice"),
    DOOR_SENSOR_STATUS("doorSensorStatus"),
    DEVICE_USAGE_INFO("usageGuide"),
    HOMEPAGE("homepage"),
    PIR_INSTALLTION_REQUIREMENTS("pirInstallationRequirements"),
    MOUNT_GUIDE("mountGuide")
    ;

    public String identifier;

    private DeviceFeatureDeviceInfo(String identifier) {
        this.identifier = identifier;
    }
}
