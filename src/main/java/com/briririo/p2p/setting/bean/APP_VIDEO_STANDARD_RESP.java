/*
 * Holds the video standard reply: an unsigned-char mode and an EmptyPack with no size attribute.
 * toString prints only mode.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_VIDEO_STANDARD_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar mode;
    @FWType(fieldOrder = 1)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_VIDEO_STANDARD_RESP{" +
                "mode=" + mode +
                '}';
    }
}
