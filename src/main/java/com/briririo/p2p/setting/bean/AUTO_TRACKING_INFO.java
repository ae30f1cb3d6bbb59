/*
 * Describes the auto-tracking switch as three fields in FWType order: a status byte, a type byte,
 * then a reserved EmptyPack of size 6. Only toString has behavior.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

//自动追踪开关状态信息
public class AUTO_TRACKING_INFO {
    /**
     * 自动追踪状态：开启(1)|关闭(0)
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar status;

    /**
     * 自动追踪类型
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar type;

    /**
     * 对齐用
     */
    @FWType(fieldOrder = 2, size = 6)
    public EmptyPack reserve;

    /**
     * Leaves every field null; nothing here creates the FW values.
     */
    public AUTO_TRACKING_INFO() {
    }

    @Override
    public String toString() {
        return "AUTO_TRACKING_INFO{" +
                "status=" + status +
                ", type=" + type +
                ", reserve=" + reserve +
                '}';
    }
}
