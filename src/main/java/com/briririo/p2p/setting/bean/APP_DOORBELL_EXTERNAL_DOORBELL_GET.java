/*
 * Holds the model code of an external doorbell, an unsigned char whose values are listed beside
 * the field, followed by a reserve of size 24. toString prints both fields.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DOORBELL_EXTERNAL_DOORBELL_GET {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar model;//0、BTD-216 1、BTD21608 2、BTD-212 3、BTD-210 4、BTD-219
    @FWType(fieldOrder = 1,size = 24)
    public EmptyPack emptyPack;
    @Override
    public String toString() {
        return "APP_DOORBELL_EXTERNAL_DOORBELL_GET{" +
                "model=" + model +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
