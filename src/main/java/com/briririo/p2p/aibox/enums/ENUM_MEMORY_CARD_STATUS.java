/*
 * Memory card states, each carrying an int code from 0 to 2 in its public status field.
 */
package com.briririo.p2p.aibox.enums;

public enum ENUM_MEMORY_CARD_STATUS {

    MEMORY_CARD_STATUS_NO_FOUND(0),
    MEMORY_CARD_STATUS_USABLE(1),
    MEMORY_CARD_STATUS_EXCEPTION(2);

    public int status;

    private ENUM_MEMORY_CARD_STATUS(int status) {
        this.status = status;
    }

}
