/*
 * Maps OTA upgrade states to codes 0 to 3: working, complete, verify failure, write failure.
 */
package com.briririo.p2p.setting.enums;

public enum OTA_UPGRAGE_STATUS_ENUM {
    //升级中
    OTA_STATUS_UPDATE_WORKING(0),
    //升级完成
    OTA_STATUS_UPDATE_COMPLETE(1),
    //校验失败
    OTA_STATUS_VERIFY_FAIL(2),
    //写失败
    OTA_STATUS_WRITE_FAIL(3);

    OTA_UPGRAGE_STATUS_ENUM(int v) {
        this.value = v;
    }

    public int value;
}
