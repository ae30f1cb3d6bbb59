/*
 * Audio and video setting items, each mapped to a camel-case string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureAv {
    CAMERA_SWITCH("cameraSwitch"), COLOR_NIGHT_VISION(
            "colorNightVision"), IMAGE_ROTATE("imageRotate"), IMAGE_ADJUST(
            "imageAdjust"), VIDEO_STANDARD(
            "videoStandard"), WIDE_DYNAMIC_RANGE("wideDynamicRange"),CALL_VOLUME("callVolume");

    /**
     * Key stored by the constructor; for example, IMAGE_ROTATE holds "imageRotate".
     */
    public String identifier;

    private DeviceFeatureAv(String identifier) {
        this.identifier = identifier;
    }
}
