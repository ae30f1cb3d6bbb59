/*
 * Partition states of a storage device, each tagged with a numeric code from 0 to 3.
 */
package com.briririo.smarthome.compaibox.entity;

public enum ENUM_MEMORY_CARD_PARTITION_STATUS {

    MEMORY_CARD_PARTITION_STATUS_MOUNT_OK(0),//正常挂载
    MEMORY_CARD_PARTITION_STATUS_MOUNT_FAILED(1),//挂载失败
    MEMORY_CARD_PARTITION_STATUS_FMT_ERROR(2),//不可识别格式
    MEMORY_CARD_PARTITION_STATUS_ERROR(3),//卡错误
    ;


    /**
     * Each code equals the constant's ordinal in declaration order, counting from 0.
     */
    public int status;

    ENUM_MEMORY_CARD_PARTITION_STATUS(int status) {
        this.status = status;
    }
}
