/*
 * Two items, lock state and door state, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

/**
 * 门锁状态
 */
public enum DeviceFeatureLockDoorStatus {
    LOCK_STATUS("lockStatus"),
    DOOR_STATUS("doorStatus")
    ;

    public String identifier;

    private DeviceFeatureLockDoorStatus(String identifier) {
        this.identifier = identifier;
    }
}
