/*
 * Siren settings reply made of five one-byte values followed by a padding block, each placed by
 * its fieldOrder value.
 */
package com.briririo.smarthome.compaibox.entity;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_SIREN_INFO_RESP {

    //警号类型
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;
    //当前警号持续显示的时间,单位s
    @FWType(fieldOrder = 1)
    public FWUnsignedChar duration;
    //音量值
    @FWType(fieldOrder = 2)
    public FWUnsignedChar volume;
    //使能
    @FWType(fieldOrder = 3)
    public FWUnsignedChar enable;
    //剩余时间
    @FWType(fieldOrder = 4)
    public FWUnsignedChar surplusduration;

    /**
     * Padding comes last, after the five byte fields; unlike the other padding fields here, its
     * annotation gives no size.
     */
    @FWType(fieldOrder = 5)
    public EmptyPack emptyPack;

}
