/*
 * Device record holding a device id string of size 8, three unsigned-char fields (industry,
 * category, product) matching those in APP_ADD_ACCESSORIES_RESULT_REQ, and a reserved block.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 监听联动 监听设备信息
 */
public class APP_CONTROL_LISTRNING_RESP {
    @FWType(fieldOrder = 0,size = 8)
    public FWString deviceId;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar industry;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar category;
    @FWType(fieldOrder = 3)
    public FWUnsignedChar product;
    /**
     * The reserved block here has size 1, far smaller than the reserves in the other records of
     * this package.
     */
    @FWType(fieldOrder = 4,size = 1)
    public EmptyPack reserved;

    @Override public String toString() {
        return "APP_CONTROL_LISTRNING_RESP{" +
                "deviceId=" + deviceId +
                ", industry=" + industry +
                ", category=" + category +
                ", product=" + product +
                ", reserved=" + reserved +
                '}';
    }
}
