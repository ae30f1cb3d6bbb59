/*
 * Holds the reply to a firmware download start: an unsigned-char status at fieldOrder 0 and a
 * reserved EmptyPack with size 11. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_START_DOWNLOAD_FW_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar status;
    @FWType(fieldOrder = 1,size = 11)
    public EmptyPack reserved;

    @Override
    public String toString() {
        return "APP_START_DOWNLOAD_FW_RESP{" +
                "status=" + status +
                ", reserved=" + reserved +
                '}';
    }
}
