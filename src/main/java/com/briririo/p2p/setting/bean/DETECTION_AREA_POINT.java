/*
 * Describes one named detection area as four FWInt coordinates, a 16-unit UTF-8 name and an 8-unit
 * reserved pack, numbered 0 to 5 by FWType fieldOrder. The coordinates form two pairs: s32X/s32Y
 * and e32X/e32Y. The class adds no logic beyond toString.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWString;

public class DETECTION_AREA_POINT {

    /// <summary>
    /// x坐标(非归一化坐标)
    /// </summary>
    @FWType(fieldOrder = 0)
    public FWInt s32X;

    /// <summary>
    /// y坐标(非归一化坐标)
    /// </summary>
    @FWType(fieldOrder = 1)
    public FWInt s32Y;

    /// <summary>
    /// x坐标(非归一化坐标)
    /// </summary>
    @FWType(fieldOrder = 2)
    public FWInt e32X;

    /// <summary>
    /// y坐标(非归一化坐标)
    /// </summary>
    @FWType(fieldOrder = 3)
    public FWInt e32Y;

    /// <summary>
    /// 矩形框名字（UTF-8）,如“区域1”
    /// </summary>
    @FWType(fieldOrder = 4, size = 16)
    public FWString name;

    /// 预留字节
    @FWType(fieldOrder = 5, size = 8)
    public EmptyPack nReserve;

    /**
     * Prints all six fields, nReserve included, through each FW type's toString; fields that were
     * never set print as null.
     */
    @Override
    public String toString() {
        return "DETECTION_AREA_POINT{" +
                "s32X=" + s32X +
                ", s32Y=" + s32Y +
                ", e32X=" + e32X +
                ", e32Y=" + e32Y +
                ", name=" + name +
                ", nReserve=" + nReserve +
                '}';
    }
}
