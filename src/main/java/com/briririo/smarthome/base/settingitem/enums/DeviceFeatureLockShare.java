/*
 * Lock authorization kinds (normal, temporary, family), each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

/**
 * 分享功能
 */
public enum DeviceFeatureLockShare {
    LOCK_NORMAL_AUTH("lockNormalAuth"),
    LOCK_TEMP_AUTH("lockTempAuth"),
    LOCK_FAMILY_AUTH("lockFamilyAuth");

    public String identifier;

    private DeviceFeatureLockShare(String identifier) {
        this.identifier = identifier;
    }
}
