/*
 * Holds the details of a paired secondary device as three fixed-size strings, model (10), version
 * (64) and mac (18), followed by a reserve of size 12. toString prints the three strings.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;

public class APP_DEVICE_PAIR_DEVICE_RESP {

    /**
     * 设备型号，model
     */
    @FWType(fieldOrder = 0, size = 10)
    public FWString model;
    /**
     * 设备的版本号信息
     */
    @FWType(fieldOrder = 1, size = 64)
    public FWString version;
    /**
     * 副设备Mac地址，mac
     */
    @FWType(fieldOrder = 2, size = 18)
    public FWString mac;

    @FWType(fieldOrder = 3, size = 12)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_DEVICE_PAIR_DEVICE_RESP{" +
                "model=" + model +
                ", version=" + version +
                ", mac=" + mac +
                '}';
    }

}
