/*
 * Describes the head that comes before the body in the wrapper types. In field order it holds an
 * 18-size szMAC string, a 7-size modelCode string, an unsigned int u32Length, an unsigned short
 * u16Cmd and a 10-size empty pack.
 */
package com.briririo.p2p.tutk.command.model;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedInt;
import com.briririo.fw.basictype.FWUnsignedShort;

public class APP_GATEWAY_BOX_P2P_BUFFER_HEAD {

    @FWType(fieldOrder = 0, size = 18)
    public FWString szMAC;

    @FWType(fieldOrder = 1, size = 7)
    public FWString modelCode;

    @FWType(fieldOrder = 2)
    public FWUnsignedInt u32Length;

    @FWType(fieldOrder = 3)
    public FWUnsignedShort u16Cmd;

    @FWType(fieldOrder = 4, size = 10)
    public EmptyPack nReserve;
}
