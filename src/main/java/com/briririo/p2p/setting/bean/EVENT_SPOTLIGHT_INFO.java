/*
 * Describes the light-alarm switch as an enable byte, a type byte and a reserved pack of size 6,
 * in FWType order 0 to 2.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 灯光告警开关状态
 */
public class EVENT_SPOTLIGHT_INFO {
    /**
     * 灯光告警是否打开
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar enable;

    /**
     * 灯光告警类型 1:电子心跳型
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar type;

    /**
     * 预留字节
     */
    @FWType(fieldOrder = 2, size = 6)
    EmptyPack reserve;

    /**
     * Leaves all fields null; reserve has package access, unlike the public enable and type.
     */
    public EVENT_SPOTLIGHT_INFO() {
    }

    @Override
    public String toString() {
        return "EVENT_SPOTLIGHT_INFO{" +
                "enable=" + enable +
                ", type=" + type +
                ", reserve=" + reserve +
                '}';
    }
}
