/*
 * Storage device availability states, each tagged with a numeric code from 0 to 2.
 */
package com.briririo.smarthome.compaibox.entity;

public enum ENUM_MEMORY_CARD_STATUS {

    MEMORY_CARD_STATUS_NO_FOUND(0),//不存在存储设备
    MEMORY_CARD_STATUS_USABLE(1),//存储设备可用
    MEMORY_CARD_STATUS_EXCEPTION(2),//存储设备异常


    ;

    /**
     * Codes follow declaration order, so each equals the constant's ordinal.
     */
    public int status;

    ENUM_MEMORY_CARD_STATUS(int status) {
        this.status = status;
    }
}
