/*
 * Reply to an AI test: a single unsigned status followed by a reserved block of size 11, printed
 * together by toString.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_AI_TEST_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar status;
    @FWType(fieldOrder = 1,size = 11)
    public EmptyPack nReserve;

    @Override
    public String toString() {
        return "APP_AI_TEST_RESP{" +
                "status=" + status +
                ", nReserve=" + nReserve +
                '}';
    }
}
