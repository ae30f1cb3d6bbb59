/*
 * Setting-item action kinds, each with an int code.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceSettingItemActionType {
    LINK(0), SWITCH(1), NONE(2), RED_DOT(3), GROUP_TITLE(4);

    /**
     * The codes 0 to 4 stay fixed even if constants are reordered.
     */
    public int value;

    private DeviceSettingItemActionType(int value) {
        this.value = value;
    }
}
