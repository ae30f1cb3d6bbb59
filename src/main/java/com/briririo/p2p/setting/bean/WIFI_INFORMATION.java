/*
 * Describes one Wi-Fi network entry as FWType-ordered fields. These are a 32-unit SSID string,
 * four single unsigned-char values for mode, encryption, signal and use status, and a 4-unit
 * reserved pack.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class WIFI_INFORMATION {
    /**
     * WIFI名称 (SSID)
     */
    @FWType(fieldOrder = 0, size = 32)
    public FWString ssid;
    /**
     * WIFI的模式
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar mode;
    /**
     * 加密方式
     */
    @FWType(fieldOrder = 2)
    public FWUnsignedChar enctype;
    /**
     * -RSSI信号强度, 负数,从-100到-30的值
     */
    @FWType(fieldOrder = 3)
    public FWUnsignedChar singal;
    /**
     * 1被设备使用，0不使用
     */
    @FWType(fieldOrder = 4)
    public FWUnsignedChar status;
    /**
     * Reserved pack at field order 5 with size 4; toString prints every field except this one.
     */
    @FWType(fieldOrder = 5, size = 4)
    public EmptyPack reserved;

    public WIFI_INFORMATION() {
    }

    @Override
    public String toString() {
        return "WIFI_INFORMATION{" +
                "ssid=" + ssid +
                ", mode=" + mode +
                ", enctype=" + enctype +
                ", singal=" + singal +
                ", status=" + status +
                '}';
    }
}
