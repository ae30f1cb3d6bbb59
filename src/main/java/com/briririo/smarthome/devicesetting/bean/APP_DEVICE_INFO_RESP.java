/*
 * Holds the device-information reply as a fixed-layout record whose FWType fieldOrder values 0 to
 * 9 set the field sequence. The record starts with five size-64 strings, followed by four
 * unsigned-char status fields and a size-8 reserved block. The class has only public fields and no
 * logic.
 */
package com.briririo.smarthome.devicesetting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 获取设备信息的返回数据
 */
public class APP_DEVICE_INFO_RESP {
    /**
     * 生产厂商
     */
    @FWType(fieldOrder = 0, size = 64)
    public FWString manufacturer;
    /**
     * 设备型号
     */
    @FWType(fieldOrder = 1, size = 64)
    public FWString model;
    /**
     * 固件版本号
     */
    @FWType(fieldOrder = 2, size = 64)
    public FWString firmwareVersion;
    /**
     * 序列号
     */
    @FWType(fieldOrder = 3, size = 64)
    public FWString serialNumber;
    /**
     * 硬件id
     */
    @FWType(fieldOrder = 4, size = 64)
    public FWString hardwareId;

    /**
     * 平台类型
     */
    @FWType(fieldOrder = 5)
    public FWUnsignedChar platformType;
    /**
     *OTA升级状态
     */
    @FWType(fieldOrder = 6)
    public FWUnsignedChar otaStatus;
    /**
     * 充电状态     0:未充电或者是非电池摄像头,1:正在充电  2:充满电
     */
    @FWType(fieldOrder = 7)
    public FWUnsignedChar chargeStatus;
    /**
     *电池档位  8:强,7:一般 0:低
     */
    @FWType(fieldOrder = 8)
    public FWUnsignedChar volBatery;

    /**
     * Reserved block of size 8. It keeps fieldOrder 9 so that it follows all status fields without
     * shifting them.
     */
    @FWType(fieldOrder = 9, size = 8)
    public EmptyPack reserve;
}
