/*
 * Holds a device pairing response as four FW-typed fields: model, version, mac, then a 12-size
 * empty pack. Each field is annotated with its order and size.
 */
package com.briririo.p2p.tutk.command.model;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;

public class APP_DEVICE_PAIR_DEVICE_RESP {

    @FWType(fieldOrder = 0, size = 10)
    public FWString model;

    @FWType(fieldOrder = 1, size = 64)
    public FWString version;

    @FWType(fieldOrder = 2, size = 18)
    public FWString mac;

    @FWType(fieldOrder = 3, size = 12)
    public EmptyPack emptyPack;
}
