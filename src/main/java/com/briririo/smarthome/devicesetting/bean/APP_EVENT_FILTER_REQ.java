/*
 * Alarm filter request holding one unsigned-char switch followed by a size-11 reserved block,
 * ordered by fieldOrder 1 and 2.
 */
package com.briririo.smarthome.devicesetting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 报警事件过滤规则请求
 */
public class APP_EVENT_FILTER_REQ {

    //报警开关
    @FWType(fieldOrder = 1)
    public FWUnsignedChar filter;

    @FWType(fieldOrder = 2, size = 11)
    public EmptyPack emptyPack;

}
