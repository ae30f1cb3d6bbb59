/*
 * Holds the SD recording reply: unsigned-char enable and mode values, then a reserved EmptyPack
 * with size 10.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_SD_RECORD_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar enable;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar mode;
    @FWType(fieldOrder = 2 , size = 10)
    EmptyPack reserve;

    /**
     * This output leaves out reserve, which is package-private.
     */
    @Override
    public String toString() {
        return "APP_SD_RECORD_RESP{" +
                "enable=" + enable +
                ", mode=" + mode +
                '}';
    }
}
