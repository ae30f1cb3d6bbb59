/*
 * Carries the ring lamp status request: an unsigned-char lightStatue at fieldOrder 0 and a
 * reserved EmptyPack with size 11. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_RING_LAMP_STATUS_REQ{
    @FWType(fieldOrder = 0)
    public FWUnsignedChar lightStatue;
    @FWType(fieldOrder = 1,size = 11)
    public EmptyPack emptyPack;



    @Override
    public String toString() {
        return "APP_RING_LAMP_STATUS_REQ{" +
                "lightStatue=" + lightStatue +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
