/*
 * Maps card states to codes NO_FOUND 0, USABLE 1 and EXCEPTION 2.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_MEMORY_CARD_STATUS {
    MEMORY_CARD_STATUS_NO_FOUND(0),
    MEMORY_CARD_STATUS_USABLE(1),
    MEMORY_CARD_STATUS_EXCEPTION(2);

    ENUM_MEMORY_CARD_STATUS(int v) {
        this.status = v;
    }

    public int status;
}
