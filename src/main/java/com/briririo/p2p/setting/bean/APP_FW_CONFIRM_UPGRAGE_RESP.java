/*
 * Holds an upgrade confirmation reply: one unsigned-char status with no value table in this class,
 * followed by a reserve of size 11. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_FW_CONFIRM_UPGRAGE_RESP {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar status;
    @FWType(
            fieldOrder = 1,
            size = 11
    )
    public EmptyPack reserved;

    @Override
    public String toString() {
        return "APP_FW_CONFIRM_UPGRAGE_RESP{" +
                "status=" + status +
                ", reserved=" + reserved +
                '}';
    }
}
