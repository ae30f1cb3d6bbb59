/*
 * One page of timeline events: index, end flag, count and sd as unsigned chars, then padding of
 * size 4, then an array of EventPositionRespBean entries.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 时间轴事件列表
 */

public class TimeLineListRespBean {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar index;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar endflag;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar count;
    @FWType(fieldOrder = 3)
    public FWUnsignedChar sd;
    @FWType(fieldOrder = 4, size = 4)
    public EmptyPack reserved;
    /**
     * The array is declared with a fixed size of 100 entries.
     */
    @FWType(fieldOrder = 5, isArray = true, size = 100)
    public EventPositionRespBean[] stEvent;
}
