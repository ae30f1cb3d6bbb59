/*
 * Holds the WDR switch setting: an unsigned-char enable at fieldOrder 0 and a reserved EmptyPack
 * with size 11. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_WDR_SWITCH_OPERATION{
    @FWType(fieldOrder = 0)
    public FWUnsignedChar enable;
    @FWType(fieldOrder = 1 , size = 11)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_WDR_SWITCH_OPERATION{" +
                "enable=" + enable +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
