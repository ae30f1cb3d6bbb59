/*
 * Data holder for a device pair result: an unsigned-char result code, a mac string and an
 * EmptyPack, ordered 0 to 2 by their FWType annotations.
 */
package com.briririo.smarthome.compadddevice.model;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DEVICE_PAIR_RESULT_REQ {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar result; //1：连接成功 2：密码错误 3：Wi-Fi探测不到 4：连接超时 5:下发超时 6：连接失败 7：IP获取失败 8：连接云服务器失败

    @FWType(fieldOrder = 1,size = 18)
    public FWString mac;

    /**
     * Built with 11, the same size its annotation declares.
     */
    @FWType(fieldOrder = 2, size = 11)
    public EmptyPack emptyPack = new EmptyPack(11);
}
