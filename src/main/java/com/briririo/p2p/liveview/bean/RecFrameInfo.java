/*
 * Header of one recorded video frame, decoded in fieldOrder sequence from unsigned numbers, a
 * signed timezone, two fixed-size strings and trailing reserved padding. The only behaviour is
 * toString, which prints all thirteen fields.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;
import com.briririo.fw.basictype.FWUnsignedShort;

/**
 * 录像帧信息
 */
public class RecFrameInfo {
    /**
     * 编码id
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedShort codecId;
    /**
     * 1为I帧标志,0为P帧标志, 视频帧标记
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar flags;
    /**
     * camIndex码流编号
     */
    @FWType(fieldOrder = 2)
    public FWUnsignedChar camIndex;
    /**
     * 时间戳
     */
    @FWType(fieldOrder = 3)
    public FWUnsignedInt timestamp;
    /**
     * The only signed number in this header; every other numeric field is unsigned.
     */
    @FWType(fieldOrder = 4)
    public FWInt timezone;
    /**
     * 在线用户数
     */
    @FWType(fieldOrder = 5)
    public FWUnsignedChar onlineNum;
    /**
     * 分辨率
     */
    @FWType(fieldOrder = 6)
    public FWUnsignedChar reslution;
    /**
     * Unsigned flag read between the resolution and battery fields.
     */
    @FWType(fieldOrder = 7)
    public FWUnsignedChar liveflag;
    /**
     * 电量
     */
    @FWType(fieldOrder = 8)
    public FWUnsignedChar battery;
    /**
     * String of fixed size 24, printed as uuidSrc in toString.
     */
    @FWType(fieldOrder = 9, size = 24)
    public FWString tutkID;
    /**
     * String of fixed size 16, printed as userIdSrc in toString.
     */
    @FWType(fieldOrder = 10, size = 16)
    public FWString userID;
    /**
     * 充电标志
     */
    @FWType(fieldOrder = 11)
    public FWUnsignedChar chargeFlag;
    /**
     * Reserved padding of size 7 closes the header after chargeFlag.
     */
    @FWType(fieldOrder = 12, size = 7)
    public EmptyPack reserved;

    @Override
    public String toString() {
        // Three labels differ from the field names: flags prints as frameType, tutkID as uuidSrc
        // and userID as userIdSrc, so logs must be searched by these labels.
        return "RecFrameInfo{" +
                "codecId=" + codecId +
                ", frameType=" + flags +
                ", camIndex=" + camIndex +
                ", timestamp=" + timestamp +
                ", timezone=" + timezone +
                ", onlineNum=" + onlineNum +
                ", reslution=" + reslution +
                ", liveflag=" + liveflag +
                ", battery=" + battery +
                ", uuidSrc=" + tutkID +
                ", userIdSrc=" + userID +
                ", chargeFlag=" + chargeFlag +
                ", reserved=" + reserved +
                '}';
    }
}
