/*
 * Maps overall OTA states to int codes in groups: 0 for none, 0x10 to 0x14 while working, 0x20 to
 * 0x27 for errors and 0xFF for complete. DOWNLOAD_FAIL is 0x23 (35) here but 1 in
 * OTA_DOWNLOAD_STATUS_ENUM.
 */
package com.briririo.p2p.setting.enums;

public enum OTA_STATUS_E {
    OTA_STATUS_NONE(0),
    OTA_STATUS_WORKING(0x10),
    OTA_STATUS_DOWNLOAD_WORKING(0x11),
    OTA_STATUS_LAN_TRANS_WORKING(0x12),
    OTA_STATUS_LAN_TRANS_FINISH(0x13),
    OTA_STATUS_UPDATE_WORKING(0x14),
    OTA_STATUS_ERROR(0x20),
    OTA_STATUS_SAME_VERSION(0x21),
    OTA_STATUS_ERROR_LOW_POWER(0x22),
    OTA_STATUS_DOWNLOAD_FAIL(0x23),
    OTA_STATUS_LAN_TRANS_FAIL(0x24),
    OTA_STATUS_MD5_VERIFY_FAIL(0x25),
    OTA_STATUS_PACKAGE_PARSE_FAIL(0x26),
    OTA_STATUS_WRITE_FAIL(0x27),
    OTA_STATUS_COMPLETE(0xFF);


    OTA_STATUS_E(int v) {
        this.value = v;
    }

    public int value;
}
