/*
 * Reply to an auto-tracking control command, holding a signed status and a package-private
 * reserved block of size 15 that toString leaves out.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;

public class APP_AUTO_TRACKING_CONTROL_RESP{

    @FWType(fieldOrder= 0)
    public FWChar status;
    @FWType(fieldOrder= 1, size= 15)
    EmptyPack nReserve;

    @Override public String toString() {
        return "APP_AUTO_TRACKING_CONTROL_RESP{" +
                "status=" + status +
                '}';
    }
}
