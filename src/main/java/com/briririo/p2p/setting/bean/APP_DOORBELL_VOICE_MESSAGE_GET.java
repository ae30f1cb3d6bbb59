/*
 * Holds four reply modes, one each for ordinary calls, declined calls, strangers and family. Each
 * mode is an unsigned char that uses the same three-value table (0, 1, 2) noted beside it, and a
 * reserve of size 24 follows the four modes. toString prints all five fields in declaration order.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DOORBELL_VOICE_MESSAGE_GET {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar norReplayType;//普通回复模式（0：全中文  1：短信息  2：短滴声）
    @FWType(
            fieldOrder = 1
    )
    public FWUnsignedChar refReplayType;//拒绝接听回复模式 0：全中文  1：短信息  2：短滴声
    @FWType(
            fieldOrder = 2
    )
    public FWUnsignedChar strangerType;//陌生人回复模式 0：全中文  1：短信息  2：短滴声
    @FWType(
            fieldOrder = 3
    )
    public FWUnsignedChar familyType;//家人回复模式 0：全中文  1：短信息  2：短滴声
    @FWType(fieldOrder = 4,size = 24)
    public EmptyPack raw;

    @Override
    public String toString() {
        return "APP_DOORBELL_VOICE_MESSAGE_GET{" +
                "norReplayType=" + norReplayType +
                ", refReplayType=" + refReplayType +
                ", strangerType=" + strangerType +
                ", familyType=" + familyType +
                ", raw=" + raw +
                '}';
    }
}
