/*
 * Carries the night vision reply: an unsigned-char quality at fieldOrder 0 and an EmptyPack at
 * fieldOrder 1.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_NIGHT_VISION_RESP{
    @FWType(fieldOrder = 0)
    public FWUnsignedChar quality;
    /**
     * Unlike most reserve fields in these structures, this EmptyPack has no size attribute.
     */
    @FWType(fieldOrder = 1)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_NIGHT_VISION_RESP{" +
                "quality=" + quality +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
