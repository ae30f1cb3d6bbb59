/*
 * Declares the field layout of the accessory status reply: a deviceId string with size 16, then
 * four unsigned-char readings (battery, status, eventDetection, alert), then a reserved EmptyPack
 * with size 20. Each field is placed by its FWType fieldOrder, and the fields are public and hold
 * no logic. toString joins all six fields, each through its own toString.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_GET_ACCESSORY_STATUS_RESP {
    @FWType(fieldOrder = 0, size = 16)
    public FWString deviceId;
    @FWType(fieldOrder = 16)
    public FWUnsignedChar battery;
    @FWType(fieldOrder = 17)
    public FWUnsignedChar status;
    @FWType(fieldOrder = 18)
    public FWUnsignedChar eventDetection;
    @FWType(fieldOrder = 19)
    public FWUnsignedChar alert;
    @FWType(fieldOrder = 20, size = 20)
    public EmptyPack emptyPack;

    @Override
    public String toString() {
        return "APP_GET_ACCESSORY_STATUS_RESP{" +
                "deviceId=" + deviceId +
                ", battery=" + battery +
                ", status=" + status +
                ", eventDetection=" + eventDetection +
                ", alert=" + alert +
                ", emptyPack=" + emptyPack +
                '}';
    }
}
