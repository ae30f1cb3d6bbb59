/*
 * Holds one event-filter entry: an unsigned-char event type and an unsigned-char on/off switch at
 * fieldOrder 0 and 1, then a size-6 reserved block.
 */
package com.briririo.smarthome.devicesetting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_EVENT_FILTER {

    //EVENT_FILTER_TYPE
    @FWType(fieldOrder = 0)
    public FWUnsignedChar evenType;
    //EVENT_FILTER_OPTION
    //报警是否开启
    @FWType(fieldOrder = 1)
    public FWUnsignedChar eventSwitch;
    @FWType(fieldOrder = 2, size = 6)
    public EmptyPack nReverse;
}
