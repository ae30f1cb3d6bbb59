/*
 * Live-view items covering monitoring, capture, timeline, resolution, talk modes, head movement
 * and device health, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureLive {
    MONITOR("monitor"),
    SCREENSHOT("screenshot"),
    SCREENCAP("screencap"),
    TIME_AXIS("timeAxis"),
    RESOLUTION("resolution"),
    FULL_DUPLEX("fullDuplex"),
    SEMI_DUPLEX("semiDuplex"),
    SHAKE_HEAD_HORIZONTAL("shakeHeadHorizontal"),
    SHAKE_HEAD_IN_4_DIRECTION("shakeHeadIn4Direction"), DEVICE_HEALTH(
            "deviceHealth");

    public String identifier;

    private DeviceFeatureLive(String identifier) {
        this.identifier = identifier;
    }
}
