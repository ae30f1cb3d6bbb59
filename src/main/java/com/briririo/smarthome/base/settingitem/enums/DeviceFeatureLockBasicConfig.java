/*
 * Basic lock configuration items, each identifier being its constant name in camel case.
 */
package com.briririo.smarthome.base.settingitem.enums;

/**
 * 基础设置功能项
 */
public enum DeviceFeatureLockBasicConfig {
    AUTO_UNLOCK("autoUnlock"),
    AUTO_LOCK("autoLock"),
    LOCK_CALIBRATION("lockCalibration"),
    LOCK_SOUND("lockSound");

    public String identifier;

    private DeviceFeatureLockBasicConfig(String identifier) {
        this.identifier = identifier;
    }
}
