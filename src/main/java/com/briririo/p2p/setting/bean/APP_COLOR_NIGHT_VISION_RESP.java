/*
 * Color night vision setting reply: a signed enable value followed by a reserved block of size 11.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;

public class APP_COLOR_NIGHT_VISION_RESP {
    /**
     * An FWChar, so this value is signed, unlike the unsigned enable flags in the accessory
     * records.
     */
    @FWType(fieldOrder = 0)
    public FWChar enable;
    @FWType(fieldOrder = 1,size = 11)
    public EmptyPack nReserve;


    @Override
    public String toString() {
        return "APP_COLOR_NIGHT_VISION_RESP{" +
                "enable=" + enable +
                ", nReserve=" + nReserve +
                '}';
    }
}
