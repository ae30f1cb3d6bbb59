/*
 * Reply bean for doorbellVoiceReplyAdd, holding a signed count, the channel and a reserved block
 * of size 10, in fieldOrder sequence.
 */
package com.briririo.p2p.rdt.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWUnsignedChar;

public class DoorbellReplyVoiceAddResp {
    @FWType(fieldOrder = 0)
    public FWChar count;

    @FWType(fieldOrder = 1)
    public FWUnsignedChar channel;

    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack emptyPack;
}
