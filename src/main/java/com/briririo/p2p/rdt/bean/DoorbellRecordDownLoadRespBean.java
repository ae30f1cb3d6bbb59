/*
 * Reply bean for doorBellRecordDownLoad, holding a signed result, the channel, an unsigned length
 * and a reserved block of size 12, read in fieldOrder sequence.
 */
package com.briririo.p2p.rdt.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

public class DoorbellRecordDownLoadRespBean {
    @FWType(fieldOrder = 0)
    public FWChar result;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar channel;
    @FWType(fieldOrder = 2)
    public FWUnsignedInt len;
    @FWType(fieldOrder = 3,size = 12)
    public EmptyPack emptyPack;

}
