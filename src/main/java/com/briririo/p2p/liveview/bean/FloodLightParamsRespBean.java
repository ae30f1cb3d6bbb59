/*
 * Reply to the flood light parameter query: three unsigned chars, exist, auto and light, decoded
 * in that order with no padding.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.FWUnsignedChar;

/***
 *  泛光灯参数
 */

public class FloodLightParamsRespBean {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar exist;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar auto;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar light;
}
