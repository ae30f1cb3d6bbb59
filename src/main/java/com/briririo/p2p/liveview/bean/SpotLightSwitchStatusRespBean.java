/*
 * Reply to the spot light switch query: unsigned status and luminance, the same two values that
 * setSpotLightSwitchStatus sends, then padding of size 10.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class SpotLightSwitchStatusRespBean {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar status;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar luminance;
    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack reserve;
}
