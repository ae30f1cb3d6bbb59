/*
 * Enumerates feature groups, each constant carrying a string identifier; every sibling
 * DeviceFeature* enum uses this same constant-to-identifier shape.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeature {
    Ai("ai"), USERID("userId"), SECURITY("security"), RECORD(
            "record"), EVENT("event"), AV("av"), VISIT("visit"), LIGHT(
            "light"), THIRD_PARTY_SERVICE("thirdPartyService"), OTHER_CONFIG(
            "otherConfig"), DEVICE_INFO("deviceInfo"), GENERAL_FUNCTION(
            "generalFunction"), LIVE("live"), SUB_DEVICE("subdevice"), KEYPAD(
            "keypad"),LOCK_BASIC_CONFIG("lockBasicConfig"),
            /**
             * The key is "lockEventManage", not the constant name, so string matching must use
             * identifier rather than name().
             */
            LOCK_EVENT_MANAGER("lockEventManage"),
            LOCK_SHARE("lockShare"),LOCK_MATCH("lockMatch"),
            LOCK_DOOR_STATUS("lockDoorStatus"),LOCK_UN_LOCK("lockUnlock"),
            DEVICE_SHARE("deviceShare"),BATTER_USE("battery");

    /**
     * The only per-constant data, set by the constructor.
     */
    public String identifier;

    private DeviceFeature(String identifier) {
        this.identifier = identifier;
    }
}
