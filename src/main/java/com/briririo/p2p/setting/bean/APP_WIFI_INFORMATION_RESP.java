/*
 * Describes a Wi-Fi scan reply: unsigned-char index, endflag and count, a reserved EmptyPack with
 * size 5, then a 23-slot WIFI_INFORMATION array.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_WIFI_INFORMATION_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar index; //0~9
    @FWType(fieldOrder = 1)
    public FWUnsignedChar endflag;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar count;//当前扫到的wifi个数
    @FWType(fieldOrder = 3, size = 5)
    public EmptyPack reserved;
    /**
     * count is kept apart from this array. toString prints all slots through Arrays.toString, null
     * entries included, and leaves out reserved.
     */
    @FWType(fieldOrder = 4, size = 23, isArray = true)
    public WIFI_INFORMATION[] wifi;

    @Override
    public String toString() {
        return "APP_WIFI_INFORMATION_RESP{" +
                "index=" + index +
                ", endflag=" + endflag +
                ", count=" + count +
                ", wifi=" + Arrays.toString(wifi) +
                '}';
    }
}
