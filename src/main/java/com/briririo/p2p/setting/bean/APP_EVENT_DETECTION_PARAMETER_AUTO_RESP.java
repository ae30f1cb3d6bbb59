/*
 * Holds auto-mode parameters for one detection type: type, sensitivity, enableRang,
 * sensitivityRang and status, each an unsigned char with its value table noted beside it, followed
 * by a reserve of size 7. toString lists the five values but not the reserve.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_EVENT_DETECTION_PARAMETER_AUTO_RESP {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar sensitivity;// 0：低，1：中，2：高
    @FWType(fieldOrder = 2)
    public FWUnsignedChar enableRang;// 0：关闭自动模式，1：打开自动模式
    @FWType(fieldOrder = 3)
    public FWUnsignedChar sensitivityRang;// 0：低，1：中，2：高
    @FWType(fieldOrder = 4)
    public FWUnsignedChar status;// 0：关闭，1：打开
    @FWType(fieldOrder = 5,size = 7)
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_EVENT_DETECTION_PARAMETER_AUTO_RESP{" +
                "type=" + type +
                ", sensitivity=" + sensitivity +
                ", enableRang=" + enableRang +
                ", sensitivityRang=" + sensitivityRang +
                ", status=" + status +
                '}';
    }
}
