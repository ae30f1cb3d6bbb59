/*
 * Storage device kinds, each tagged with a numeric code from 0 to 3, where 0 marks no device.
 */
package com.briririo.smarthome.compaibox.entity;

public enum ENUM_MEMORY_CARD_TYPE {

    MEMORY_CARD_TYPE_NONE(0),//不存在的设备
    MEMORY_CARD_TYPE_SYSTEM(1),//系统内部设备
    MEMORY_CARD_TYPE_CARD(2),//SD卡
    MEMORY_CARD_TYPE_USB(3),//USB设备


    ;

    /**
     * Codes follow declaration order, so each equals the constant's ordinal.
     */
    public int value;

    ENUM_MEMORY_CARD_TYPE(int value) {
        this.value = value;
    }
}
