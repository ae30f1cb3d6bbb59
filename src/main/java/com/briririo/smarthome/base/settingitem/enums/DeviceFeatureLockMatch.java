/*
 * Lock matching targets (sentry, gateway, keypad), each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

/**
 * 配置设备
 */
public enum  DeviceFeatureLockMatch {
    LOCK_MATCH_SENTRY("lockMatchSentry"),
    LOCK_MATCH_GATEWAY("lockMatchGateway"),
    LOCK_MATCH_KEYPAD("lockMatchKeypad");

    public String identifier;

    private DeviceFeatureLockMatch(String identifier) {
        this.identifier = identifier;
    }
}
