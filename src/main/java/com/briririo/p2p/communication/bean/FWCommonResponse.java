/*
 * Generic reply to a device command, decoded in fieldOrder sequence as a signed result char, an
 * error int and padding of size 7.
 */
package com.briririo.p2p.communication.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWInt;

public class FWCommonResponse {
    @FWType(fieldOrder = 0)
    public FWChar result;
    @FWType(fieldOrder = 1)
    public FWInt error;
    @FWType(fieldOrder = 2, size = 7)
    public EmptyPack emptyPack;

    /**
     * Only the sign of result decides: 0 or any positive value counts as success, any negative
     * value as failure.
     */
    public boolean success(){
        return result.value >= 0;
    }

    @Override
    public String toString() {
        return "FWCommonResponse{" +
                "result=" + result +
                ", error=" + error +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
