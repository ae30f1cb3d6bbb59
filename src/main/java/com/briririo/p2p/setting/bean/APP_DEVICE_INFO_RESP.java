/*
 * Holds a device information response: five size-64 strings for manufacturer, model, firmware
 * version, serial number and hardware id, then four unsigned-char status values and a reserve of
 * size 8. The fieldOrder values 0 to 9 fix the sequence. toString lists every field, which makes
 * it the quickest way to log a received response.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DEVICE_INFO_RESP {
    @FWType(
            fieldOrder = 0,
            size = 64

    )
    public FWString manufacturer;
    @FWType(
            fieldOrder = 1,
            size = 64

    )
    public FWString model;
    @FWType(
            fieldOrder = 2,
            size = 64

    )
    public FWString firmwareVersion;
    @FWType(
            fieldOrder = 3,
            size = 64

    )
    public FWString serialNumber;

    @FWType(
            fieldOrder = 4,
            size = 64

    )
    public FWString hardwareId;
    /**
     * platformType and otaStatus are single unsigned-char codes, and this class gives no value
     * table for either of them.
     */
    @FWType(
            fieldOrder = 5
    )
    public FWUnsignedChar platformType;

    @FWType(
            fieldOrder = 6
    )
    public FWUnsignedChar otaStatus;
    @FWType(
            fieldOrder = 7
    )
    public FWUnsignedChar chargeStatus;// 0 未在充电 1 正在充电充满
    @FWType(
            fieldOrder = 8
    )
    public FWUnsignedChar volBattery;//0 低压 1 警告 2良好 3 高
    /**
     * The reserve of size 8 closes the layout after the four status values and carries no meaning
     * of its own in this class.
     */
    @FWType(
            fieldOrder = 9,
            size = 8
    )
    public EmptyPack reserve;

    @Override
    public String toString() {
        return "APP_DEVICE_INFO_RESP{" +
                "manufacturer=" + manufacturer +
                ", model=" + model +
                ", firmwareVersion=" + firmwareVersion +
                ", serialNumber=" + serialNumber +
                ", hardwareId=" + hardwareId +
                ", platformType=" + platformType +
                ", otaStatus=" + otaStatus +
                ", chargeStatus=" + chargeStatus +
                ", volBattery=" + volBattery +
                ", reserve=" + reserve +
                '}';
    }
}
