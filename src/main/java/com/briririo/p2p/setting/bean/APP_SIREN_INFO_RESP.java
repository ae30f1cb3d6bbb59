/*
 * Holds the siren notification parameters: five unsigned-char values (type, duration, volume,
 * enable, surplusduration), then a reserved EmptyPack with size 7. The class does not override
 * toString, so printing it shows only the class name and hash.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * describe:报警通知参数
 */
public class APP_SIREN_INFO_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar duration;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar volume;
    @FWType(fieldOrder = 3)
    public FWUnsignedChar enable;
    @FWType(fieldOrder = 4)
    public FWUnsignedChar surplusduration;
    @FWType(fieldOrder = 5,size = 7)
    public EmptyPack reserve;//预留位
}
