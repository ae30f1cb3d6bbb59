/*
 * Memory card partition states, each paired with an int code in its public status field, numbered
 * 0 to 3 in declaration order.
 */
package com.briririo.p2p.aibox.enums;

public enum ENUM_MEMORY_CARD_PARTITION_STATUS {

    MEMORY_CARD_PARTITION_STATUS_MOUNT_OK(0),
    MEMORY_CARD_PARTITION_STATUS_MOUNT_FAILED(1),
    MEMORY_CARD_PARTITION_STATUS_FMT_ERROR(2),
    MEMORY_CARD_PARTITION_STATUS_ERROR(3);

    public int status;

    private ENUM_MEMORY_CARD_PARTITION_STATUS (int status) {
        this.status = status;
    }

}
