/*
 * AI feature items, each constant paired with a camel-case string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureAi {
    AI_SERVICE("aiService"),
    BODY("body"),
    FACE("face"), PARCEL("parcel"), VEHICLE("vehicle"), ANIMAL(
            "animal"), AUTO_TRACK("autoTrack"),AI_TEST("aiTest");

    /**
     * String key set by the constructor, distinct from name().
     */
    public String identifier;

    private DeviceFeatureAi(String identifier) {
        this.identifier = identifier;
    }
}
