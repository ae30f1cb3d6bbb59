/*
 * Maps the result of starting an OTA to codes 0 (ok), 1 (same version) and 2 (low power).
 */
package com.briririo.p2p.setting.enums;

public enum OTA_START_STATUS_ENUM {
    //正常
    OTA_STATUS_OK(0),
    //升级版本与当前版本相同
    OTA_STATUS_SAME_VERSION(1),
    //低电量
    OTA_STATUS_ERROR_LOW_POWER(2);

    OTA_START_STATUS_ENUM(int v) {
        this.value = v;
    }

    public int value;
}
