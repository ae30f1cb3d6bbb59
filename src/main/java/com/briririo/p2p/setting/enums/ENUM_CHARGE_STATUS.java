/*
 * Maps charge states to int codes 0, 1 and 2, which equal their ordinals: none, charging,
 * complete.
 */
package com.briririo.p2p.setting.enums;

public enum ENUM_CHARGE_STATUS {
    /**
     * 没充电
     */
    CHARGE_STATUS_NONE(0),

    /**
     * 充电中
     */
    CHARGE_STATUS_WORKING(1),

    /**
     * 充电完成
     */
    CHARGE_STATUS_COMPLETE(2);

    ENUM_CHARGE_STATUS(int status) {
        this.status = status;
    }

    public int status;
}
