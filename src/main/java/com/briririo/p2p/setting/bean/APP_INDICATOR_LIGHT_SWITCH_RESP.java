/*
 * Carries the indicator light switch reply: an unsigned-char turnON at fieldOrder 0 and a reserved
 * EmptyPack with size 11 after it. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_INDICATOR_LIGHT_SWITCH_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar turnON;
    @FWType(fieldOrder = 1 , size = 11)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_INDICATOR_LIGHT_SWITCH_RESP{" +
                "turnON=" + turnON +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
