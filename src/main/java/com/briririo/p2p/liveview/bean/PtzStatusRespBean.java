package com.briririo.p2p.liveview.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

/**
 * 更新Ptz状态
 */
public class PtzStatusRespBean {

    /**
     * 命令类型
     * 0-7  8个方向
     * 8      停止转向
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar statusCmd;
    /**
     * 命令执行结果
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedChar result;

    /**
     * bit0 垂直方向移动
     * bit1 0 云台正常，1云台故障
     * bit2 循环转动
     */
    @FWType(fieldOrder = 2)
    public FWUnsignedChar trackingStatus;
    /**
     * 保留
     */
    @FWType(fieldOrder = 3, size = 1)
    public EmptyPack reserve;

}
