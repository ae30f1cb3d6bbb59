/*
 * Holds a pairing status response as two unsigned-char fields, status then timeout, followed by a
 * 10-size empty pack named nReserve.
 */
package com.briririo.p2p.tutk.command.model;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DEVICE_PAIR_STATUS_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar status;

    @FWType(fieldOrder = 1)
    public FWUnsignedChar timeout;

    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack nReserve;
}
