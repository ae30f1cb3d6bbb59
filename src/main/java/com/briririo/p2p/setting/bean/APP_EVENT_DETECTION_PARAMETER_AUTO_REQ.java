/*
 * Request that switches auto mode for one detection type. type comes first, as in both
 * event-detection responses, status carries the on/off value noted beside it, and a reserve of
 * size 10 follows.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_EVENT_DETECTION_PARAMETER_AUTO_REQ {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar status;// 需要0：关闭自动模式，1：打开自动模式
    @FWType(fieldOrder = 2,size = 10)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_EVENT_DETECTION_PARAMETER_AUTO_REQ{" +
                "type=" + type +
                ", status=" + status +
                ", reserve=" + reserve +
                '}';
    }
}
