/*
 * Holds the OTA update setting: one unsigned-char otaUpdateMode at fieldOrder 0, then a reserved
 * EmptyPack with size 11. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 类说明 : OTA 设置
 */
public class APP_OTA_MODE {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar otaUpdateMode;
    @FWType(fieldOrder = 1 , size = 11)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_OTA_MODE{" +
                "otaUpdateMode=" + otaUpdateMode +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
