/*
 * Reply to the siren status query: type, configured duration, volume, enable flag and remaining
 * time as unsigned chars, then reserved padding of size 7, all read in fieldOrder sequence.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class SirenInfoRespBean {
    /**
     * 类型
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;
    /**
     * 警笛配置时长
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar duration;
    /**
     * 声音音量
     */
    @FWType(fieldOrder = 2)
    public FWUnsignedChar volume;
    /**
     * 是否启用了
     */
    @FWType(fieldOrder = 3)
    public FWUnsignedChar enable;
    /**
     * 剩余的时间
     */
    @FWType(fieldOrder = 4)
    public FWUnsignedChar surplusduration;
    /**
     * 占位
     */
    @FWType(fieldOrder = 5, size = 7)
    public EmptyPack reserve;
}
