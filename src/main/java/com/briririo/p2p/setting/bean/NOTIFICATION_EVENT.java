/*
 * Describes the message-alarm switch as an enable byte, a type byte and a reserved pack of size 2,
 * in FWType order, and marks the class Serializable.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

import java.io.Serializable;

/**
 * 消息告警开关状态
 */
public class NOTIFICATION_EVENT implements Serializable {
    /**
     * 消息告警是否打开
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar enable;

    /**
     * 消息告警类型 1:电子心跳型
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar type;

    /**
     * 预留字节
     */
    @FWType(fieldOrder = 2, size = 2)
    EmptyPack reserve;

    public NOTIFICATION_EVENT() {
    }

    /**
     * Prints enable and type only; reserve is left out of the text.
     */
    @Override
    public String toString() {
        return "NOTIFICATION_EVENT{" +
                "enabl=" + enable +
                ", type=" + type +
                '}';
    }
}
