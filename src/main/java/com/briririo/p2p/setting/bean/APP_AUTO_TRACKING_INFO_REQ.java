/*
 * Request sending auto-tracking event info: an unsigned count, a reserved block of size 7 and an
 * AUTO_TRACKING_INFO array declared with size 16. Its reserve is shorter than the size 11 used by
 * the AI ability records.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.util.Arrays;

public class APP_AUTO_TRACKING_INFO_REQ {

    @FWType(fieldOrder = 0)
    public FWUnsignedChar count;
    @FWType(fieldOrder = 1,size = 7)
    public EmptyPack nReserve;
    @FWType(fieldOrder = 2,isArray = true,size = 16)
    public AUTO_TRACKING_INFO[] eventinfo;


    @Override
    public String toString() {
        return "APP_AUTO_TRACKING_INFO_REQ{" +
                "count=" + count +
                ", nReserve=" + nReserve +
                ", eventinfo=" + Arrays.toString(eventinfo) +
                '}';
    }
}
