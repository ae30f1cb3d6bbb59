/*
 * Indicator light request holding one unsigned-char on/off value, then a size-11 reserved block.
 */
package com.briririo.smarthome.devicesetting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_INDICATOR_LIGHT_SWITCH_REQ {

    //是否开启指示灯
    @FWType(fieldOrder = 0)
    public FWUnsignedChar turnON;
    @FWType(fieldOrder = 1, size = 11)
    public EmptyPack emptyPack;
}
