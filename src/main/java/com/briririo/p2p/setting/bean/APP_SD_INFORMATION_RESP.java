/*
 * Holds the SD card information reply: unsigned-int total and free values, an unsigned-char
 * exitflag and an EmptyPack, at fieldOrder 0 to 3.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

public class APP_SD_INFORMATION_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedInt total;
    @FWType(fieldOrder = 1)
    public FWUnsignedInt free;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar exitflag;
    /**
     * This EmptyPack has no size attribute, unlike the sized reserve fields in most of the sibling
     * structures.
     */
    @FWType(fieldOrder = 3)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_SD_INFORMATION_RESP{" +
                "total=" + total +
                ", free=" + free +
                ", exitflag=" + exitflag +
                ", reserve=" + reserve +
                '}';
    }
}
