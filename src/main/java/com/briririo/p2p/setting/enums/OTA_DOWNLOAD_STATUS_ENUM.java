/*
 * Maps OTA download and LAN transfer states to codes 0 to 4, with complete at 4.
 */
package com.briririo.p2p.setting.enums;

public enum OTA_DOWNLOAD_STATUS_ENUM {
    //下载中
    OTA_STATUS_DOWNLOAD_WORKING(0),
    //下载失败
    OTA_STATUS_DOWNLOAD_FAIL(1),
    //局域网传输中
    OTA_STATUS_LAN_TRANS_WORKING(2),
    //局域网传输失败
    OTA_STATUS_LAN_TRANS_FAIL(3),
    //下载完成
    OTA_STATUS_DOWNLOAD_COMPLETE(4);

    OTA_DOWNLOAD_STATUS_ENUM(int v) {
        this.value = v;
    }

    public int value;
}
