/*
 * Holds the AIBOX pairing status: an unsigned-char status and an unsigned-char timeout, then a
 * reserved EmptyPack with size 10. toString prints only status and timeout.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_SET_AIBOX_PAIR_STATUS {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar status;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar timeout;
    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_SET_AIBOX_PAIR_STATUS{" +
                "status=" + status +
                ", timeout=" + timeout +
                '}';
    }
}
