package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 设备隐私状态
 */

public class PrivacySwitchRespBean {
    /**
     * 0未开启 1 开启
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar uEnable;

    /**
     * 占位的
     */
    @FWType(fieldOrder = 1, size = 11)
    public FWUnsignedChar emptyPack;
}
