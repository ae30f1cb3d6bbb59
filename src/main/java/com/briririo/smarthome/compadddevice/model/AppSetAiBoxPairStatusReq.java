/*
 * Data holder for a pairing status notice: unsigned-char status and timeout fields plus an
 * EmptyPack, ordered 0 to 2 by their FWType annotations, the last declaring size 10.
 */
package com.briririo.smarthome.compadddevice.model;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * AI恒温器wifi入网结果通知
 */
public class AppSetAiBoxPairStatusReq {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar status;//1：WIFI连接成功
    //2：密码错误
    //3：Wi-Fi探测不到
    //4：连接超时
    //5: 下发超时
    //6：连接失败
    //7：IP获取失败
    //8：连接云服务器失败

    @FWType(fieldOrder = 1)
    public FWUnsignedChar timeout;

    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack emptyPack;
}
