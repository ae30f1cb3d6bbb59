/*
 * Reply to the health assessment query, decoded in fieldOrder sequence: signal is read as an
 * unsigned char, while power and the other five values after it are signed chars.
 */
package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWUnsignedChar;

/***
 * 设备的健康系数
 */

public class DeviceHealthAssessmentRespBean {
    /**
     * 信号强度
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar signal;
    /**
     * 电力
     */
    @FWType(fieldOrder = 1)
    public FWChar power;
    /**
     * 人形识别
     */
    @FWType(fieldOrder = 2)
    public FWChar humanoidRecognition;
    /**
     * 人脸识别
     */
    @FWType(fieldOrder = 3)
    public FWChar faceRecognition;
    /**
     * 自动追踪
     */
    @FWType(fieldOrder = 4)
    public FWChar autoTracking;
    /**
     * 评分
     */
    @FWType(fieldOrder = 5)
    public FWChar score;
    /**
     * 是否为免打扰模式
     */
    @FWType(fieldOrder = 6)
    public FWChar disturb;
    /**
     * Reserved padding of size 5 ends the reply after the disturb flag; since fields are read in
     * order, it must stay last.
     */
    @FWType(fieldOrder = 7, size = 5)
    public EmptyPack reserve;
}
