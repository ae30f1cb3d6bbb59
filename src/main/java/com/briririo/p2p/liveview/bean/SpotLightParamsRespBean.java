/*
 * Reply to the spot light parameter query: luminance, duration, enable flag and remaining time as
 * unsigned chars, then padding of size 8.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 聚光灯
 */

public class SpotLightParamsRespBean {
    /**
     * 强度 亮度 0-100
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar luminance;
    /**
     * 持续时间
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar duration;
    /**
     * 是否启用了聚光灯
     */
    @FWType(fieldOrder = 2)
    public FWUnsignedChar enable;
    /**
     * Remaining time, matching the field of the same name in SirenInfoRespBean.
     */
    @FWType(fieldOrder = 3)
    public FWUnsignedChar surplusduration;
    @FWType(fieldOrder = 4, size = 8)
    public EmptyPack reserve;
}
