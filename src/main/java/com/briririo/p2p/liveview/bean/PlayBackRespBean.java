/*
 * Reply to both playback control commands: start time, command, a signed result, one reserved
 * slot, play status and a number, decoded in fieldOrder sequence.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedLong;

/**
 * 回放命令的响应
 */
public class PlayBackRespBean {
    /**
     * 设备返回的播放开始时间
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedLong startPlaytime;
    /**
     * 命令
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar command;
    /**
     * 结果
     */
    @FWType(fieldOrder = 2)
    public FWChar result;
    /**
     * Padding between result and status; because fields are read in order, removing it would shift
     * status and number by one.
     */
    @FWType(fieldOrder = 3, size = 1)
    public EmptyPack reserved;
    /**
     * 0为停止 1未启动 ，2为播放，3为暂停
     */
    @FWType(fieldOrder = 4)
    public FWUnsignedChar status;
    @FWType(fieldOrder = 5)
    public FWUnsignedChar number;
}
