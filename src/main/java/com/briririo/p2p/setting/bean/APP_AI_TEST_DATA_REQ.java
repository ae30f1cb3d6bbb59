/*
 * Request with the same layout as APP_AI_ABILITY_RESP: an unsigned count, a reserved block of size
 * 11 and an APP_AI_ABILITY array declared with size 16. Entries read from that reply therefore
 * have the same type as the entries sent here.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_AI_TEST_DATA_REQ {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar count;
    @FWType(fieldOrder = 1,size = 11)
    public EmptyPack nReserve;
    @FWType(fieldOrder = 2,isArray = true,size = 16)
    public APP_AI_ABILITY[] ability;


    @Override
    public String toString() {
        return "APP_AI_TEST_DATA_REQ{" +
                "count=" + count +
                ", nReserve=" + nReserve +
                ", ability=" + Arrays.toString(ability) +
                '}';
    }
}
