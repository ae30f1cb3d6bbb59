/*
 * One timeline event: unsigned start and end times, a property value and reserved padding of size
 * 3, read in that order. TimeLineListRespBean holds a fixed array of these.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedLong;

/**
 * 时间轴上的单个事件
 */
class EventPositionRespBean {
    @FWType(fieldOrder = 0)
    public FWUnsignedLong starttime;
    @FWType(fieldOrder = 1)
    public FWUnsignedLong endtime;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar property;
    @FWType(fieldOrder = 3, size = 3)
    public EmptyPack reserved;//char[3]
}
