/*
 * Holds three unsigned-char status flags, exist, enable and isOn, in fieldOrder 0 to 2, followed
 * by a reserve of size 21.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DOORBELL_PIR_DATA_GET {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar exist;//0 不存在 1 存在
    @FWType(
            fieldOrder = 1
    )
    public FWUnsignedChar enable;//0 已满 1没满
    /**
     * isOn has no value table in this class; it is a single unsigned-char value, like the two
     * flags before it.
     */
    @FWType(
            fieldOrder = 2
    )
    public FWUnsignedChar isOn;

    @FWType(fieldOrder = 3,size = 21)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_DOORBELL_PIR_DATA_GET{" +
                "exist=" + exist +
                ", enable=" + enable +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
