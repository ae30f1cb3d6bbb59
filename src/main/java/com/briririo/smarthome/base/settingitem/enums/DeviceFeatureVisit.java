/*
 * Visitor-handling items, do-not-disturb and auto-reply, each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureVisit {
    NO_DISTURB("noDisturb"),
    AUTO_REPLY("autoReply");

    public String identifier;

    private DeviceFeatureVisit(String identifier) {
        this.identifier = identifier;
    }
}
