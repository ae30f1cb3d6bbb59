/*
 * Event detection and notification items, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureEvent {
    /**
     * The key is "activityArea", so lookups must go by identifier, not constant name.
     */
    ACTIVITY_ZONE("activityArea"),
    EVENT_DETECT("eventDetect"),
    MOTION_DETECT("motionDetect"),
    SOUND_DETECT("soundDetect"),
    EVENT_FILTER("eventFilter"),
    EVENT_NOTIFICATION("eventNotification");

    public String identifier;

    private DeviceFeatureEvent(String identifier) {
        this.identifier = identifier;
    }
}
