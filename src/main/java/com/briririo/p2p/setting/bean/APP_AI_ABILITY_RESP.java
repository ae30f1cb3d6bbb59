/*
 * Reply listing AI abilities: an unsigned count, a reserved block of size 11, then an array of
 * APP_AI_ABILITY records declared with size 16.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_AI_ABILITY_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar count;
    @FWType(fieldOrder = 1,size = 11)
    public EmptyPack nReserve;
    /**
     * Declared as an array field of size 16; the count is carried separately in the first field.
     */
    @FWType(fieldOrder = 2,isArray = true,size = 16)
    public APP_AI_ABILITY[] ability;


    @Override
    public String toString() {
        return "APP_AI_ABILITY_RESP{" +
                "count=" + count +
                ", nReserve=" + nReserve +
                ", ability=" + Arrays.toString(ability) +
                '}';
    }
}
