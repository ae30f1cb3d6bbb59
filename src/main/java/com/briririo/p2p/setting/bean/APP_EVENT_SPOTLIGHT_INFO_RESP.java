/*
 * Holds spotlight mode information in the same shape as the siren response: a flag, a count, a
 * reserve of size 10 and a 16-slot array of EVENT_SPOTLIGHT_INFO. It has no constructor, so every
 * field starts null. toString prints the array element by element.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_EVENT_SPOTLIGHT_INFO_RESP {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar enable;//是否支持警戒模式
    @FWType(
            fieldOrder = 1
    )
    public FWUnsignedChar count;//警戒模式个数
    @FWType(
            fieldOrder = 2,
            size = 10
    )
    public EmptyPack nReserve;
    @FWType(
            fieldOrder = 3,
            isArray = true,
            size = 16
    )
    public EVENT_SPOTLIGHT_INFO[] eventinfo;

    @Override
    public String toString() {
        return "APP_EVENT_SPOTLIGHT_INFO_RESP{" +
                "enable=" + enable +
                ", count=" + count +
                ", nReserve=" + nReserve +
                ", eventinfo=" + Arrays.toString(eventinfo) +
                '}';
    }
}
