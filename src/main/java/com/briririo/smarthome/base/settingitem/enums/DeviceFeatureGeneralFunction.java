/*
 * Device-wide actions (reset, restart, removal), each mapped to a camel-case string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureGeneralFunction {
    SOFT_RESET("softReset"), RESTART_DEVICE("restartDevice"), REMOVE_DEVICE(
            "removeDevice");

    public String identifier;

    private DeviceFeatureGeneralFunction(String identifier) {
        this.identifier = identifier;
    }
}
