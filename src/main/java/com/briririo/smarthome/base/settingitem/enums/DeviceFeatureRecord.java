/*
 * Recording mode and schedule items, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureRecord {
    RECORDING_MODE("recordingMode"), RECORDING_SCHEDULE("recordingSchedule");

    public String identifier;

    private DeviceFeatureRecord(String identifier) {
        this.identifier = identifier;
    }
}
