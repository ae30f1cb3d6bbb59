/*
 * Reply to both stream start commands: a signed result, an unsigned audio flag, then padding of
 * size 10.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWUnsignedChar;

public class LiveViewRespBean {
    @FWType(fieldOrder = 0)
    public FWChar result;
    /**
     * 音频开关
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar audio;
    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack emptyPack;
}
